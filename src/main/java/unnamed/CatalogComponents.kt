/*
 * The catalog screen of a bound kiosk (job 12), as KioskScreenComposable calls it: the session's catalog
 * runtime (KioskCatalogRepository.stateFlow) gives the categories of its collections and their products,
 * in the catalog's locale (its languages switch it); a product's button adds its first available variant to the company's cart
 * (CartStore.editItems, which has the cart sync send it, job 14), and the cart's count and total show.
 * The decompiled catalog screen (CatalogPanel -> CatalogContent, MenuScreen) needs its view model and
 * card composables, which are not in the tree; this is the plain list in their place.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

private val noCatalog = MutableStateFlow(CacheMonitorState())
private val noCarts = MutableStateFlow(emptyMap<Int, CompanyCart>())

@Composable
fun CatalogRoute(engine: KioskSession, sessionId: Long, modifier: Modifier = Modifier, onBack: () -> Unit, onCatalogAction: () -> Unit, compact: Boolean = false) {
    val state by (engine.venueRepository?.stateFlow ?: noCatalog).collectAsState()
    val carts by (engine.cartSyncer?.cartStore?.carts ?: noCarts).collectAsState()
    val response = state.catalog
    val scope = rememberCoroutineScope()
    // Job 26: a minute without a touch (or a cart change), then a 15 s countdown shows; a touch starts
    // the watch over, its end resets the visitor (the cart) through the session.
    var lastTouch by remember { mutableLongStateOf(0L) }
    val countdown = remember { mutableStateOf(false) }
    val remaining = remember { mutableIntStateOf(15) }
    val screen = engine.screen.collectAsState()
    val reloading = remember { derivedStateOf { state.catalogStatus != CatalogStatus.IDLE } }
    LaunchedEffect(engine, lastTouch, screen.value, carts) {
        // On the main thread's Handler clock, which the activity's looper keeps.
        withContext(Dispatchers.Main) { CatalogPoller(engine, false, { visit -> scope.launch { engine.resetVisitor(visit) } }, countdown, remaining, screen, reloading).run() }
    }
    val touches = Modifier.pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                if (awaitPointerEvent(PointerEventPass.Initial).type == PointerEventType.Press) lastTouch = System.nanoTime()
            }
        }
    }
    Column(modifier.then(touches).padding(if (compact) 8.dp else 24.dp)) {
        if (countdown.value) Text("Are you still here? The order resets in ${remaining.intValue} s")
        TextButton(onClick = onBack) { Text("Back") }
        if (response == null) {
            Text(state.catalogError ?: state.catalogStatus.name)
            return@Column
        }
        val catalog = response.catalog
        val companyId = engine.cartSyncer?.cart?.companyId ?: response.company.id
        val cart = carts[companyId]
        val lines = (cart?.items ?: emptyList<CartItem>()) as List<CartItem>
        Row {
            Text(catalog.name, Modifier.weight(1f))
            // The catalog's languages: a tap loads the catalog in that locale.
            if (response.locales.size > 1) (response.locales as List<CatalogLocale>).forEach { locale ->
                TextButton(onClick = { scope.launch { engine.venueRepository?.switchLocale(locale.code) } }) { Text(locale.label) }
            }
        }
        // The cart's count and total; its button is the screen's action (the cart and checkout).
        Button(onClick = onCatalogAction) {
            Text("${lines.sumOf { it.quantity }} · ${money(cart?.totalAmountMinor ?: 0L, catalog.currencyCode, response.locale)}")
        }
        val products = (catalog.products as List<CatalogProduct>).associateBy { it.id }
        LazyColumn(Modifier.fillMaxWidth()) {
            for (category in categories(catalog)) {
                item { Text(category.first, Modifier.padding(top = 16.dp)) }
                items(category.second.mapNotNull { products[it] }) { product ->
                    val variant = (product.variants as List<Any?>).map { it as JsonObject }
                        .firstOrNull { it["is_available"]?.jsonPrimitive?.booleanOrNull != false }
                    val price = variant?.get("price")?.jsonObject?.get("effective_amount_minor")?.jsonPrimitive?.long ?: 0L
                    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        Text(product.name, Modifier.weight(1f))
                        Button(
                            onClick = { addProduct(engine.cartSyncer?.cartStore, companyId, product, variant!!, price) },
                            enabled = product.isAvailable && !product.isDisplayOnly && variant != null,
                        ) { Text(money(price, catalog.currencyCode, response.locale)) }
                    }
                }
            }
        }
    }
}

/** The categories of the catalog's collections: title and product ids (bundles need their slots chosen, job 13). */
private fun categories(catalog: Catalog): List<Pair<String, List<Int>>> =
    (catalog.collections as List<Any?>).flatMap { collection ->
        (collection as JsonObject)["categories"]?.jsonArray.orEmpty().map { category ->
            val fields = category.jsonObject
            (fields["title"]?.jsonPrimitive?.contentOrNull ?: "") to fields["items"]?.jsonArray.orEmpty()
                .map { it.jsonObject }.filter { it["kind"]?.jsonPrimitive?.contentOrNull == "product" }
                .map { it["id"]!!.jsonPrimitive.int }
        }
    }

/** One more of the variant: its cart line's quantity goes up, or a new line of one is added. */
private fun addProduct(carts: CartStore?, companyId: Int, product: CatalogProduct, variant: JsonObject, price: Long) {
    val variantId = variant["id"]!!.jsonPrimitive.int
    carts?.editItems(companyId) { items ->
        val line = items.firstOrNull { it.productId == product.id && it.productConfiguration?.productVariantId == variantId && it.productConfiguration.modifiers.isEmpty() }
        if (line != null) {
            items.map { if (it === line) CartItem.copy(it, null, it.quantity + 1, 0L, 0L, 0L, 0L, null, null, 0x3FFF and 128.inv()) else it }
        } else {
            items + CartItem(
                UUID.randomUUID().toString(), product.id, product.name, null, null, ProductCartConfiguration(3, variantId, emptyList<Any>()),
                emptyList<Any>(), 1, price, variant["name"]?.jsonPrimitive?.contentOrNull, price, price, price, null, null, null,
                "product", product.id, null, null, emptyList<Any>()
            )
        }
    }
}

private fun money(minor: Long, currencyCode: String, locale: String): String =
    NumberFormat.getCurrencyInstance(Locale.forLanguageTag(locale)).apply { currency = Currency.getInstance(currencyCode) }
        .format(minor / 100.0)
