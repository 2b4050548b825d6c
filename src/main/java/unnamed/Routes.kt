/*
 * The session's routes (ApiEventHandler draws them). Here: the demo kiosk's bar and screens (titleBar,
 * screenContent), as ApiEventHandler case 6 draws them under "Demo Kiosk".
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

object Routes {
    /** The bar over the demo: its title and the way back to the session's screens. */
    @JvmStatic
    @Composable
    fun titleBar(title: String) {
        val palette = AppTheme.defaultShapes.current as ColorPalette
        Row(Modifier.fillMaxWidth().background(Color(palette.surface.toULong())).padding(12.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            KioskComponents.drawSecondaryButton("Close", { Kiosk.currentScreen = null }, Modifier, true, currentComposer, 0, 0)
            Text(title, Modifier.weight(1f), color = Color(palette.text.toULong()))
        }
    }

    /**
     * The demo's screen by its state: the demo code's entry (a refused code shows its error key), the demo
     * companies once unlocked, and the chosen company's catalog through the session's catalog panel, whose
     * cards go to the demo's local cart.
     */
    @JvmStatic
    @Composable
    fun screenContent(demo: KioskDemoViewModel?) {
        if (demo == null) return
        val state by demo.uiState.collectAsState()
        val carts by demo.cart.store.flow.collectAsState()
        val scope = rememberCoroutineScope()
        val loaded = state.session
        val session = Kiosk.session
        if (loaded != null && session != null) {
            val catalog = loaded.catalog
            val categories = remember(catalog) { catalogCategories(catalog, loaded.response.locale) }
            val prices = categories.flatMap { it.cards }.associate { it.id to it.priceMinor }
            val lines = carts[catalog.id]?.items.orEmpty()
            val label = "${lines.sumOf { it.quantity }} · ${money(catalog.currencyCode, loaded.response.locale)(lines.sumOf { it.quantity * (prices[it.productId] ?: 0L) })}"
            val page = CatalogPage(categories, null, label)
            val gridState = rememberLazyGridState()
            val focus = remember { FocusRequester() }
            CatalogPanel(
                session, true, false, page.categories.map { it.title }, page,
                { index: Int -> scope.launch { gridState.animateScrollToItem(page.categories.take(index).sumOf { it.cards.size + 1 }) } },
                { card: CatalogCard -> if (card.kind == "product") demo.addToCart(KioskDemoCartLine("product", card.id, 1)) },
                {}, { Kiosk.currentScreen = null }, emptyList<Any>(), { _: Any? -> }, focus, gridState,
                remember { mutableStateOf(CatalogScreenState(null)) }, remember { mutableStateOf<String?>(null) }.apply { value = catalog.name },
                remember { mutableStateOf<CatalogOverlay?>(null) }, remember { mutableStateOf<CatalogOverlay?>(null) }, remember { mutableStateOf(false) },
                remember { mutableStateOf(0) }, rememberLazyListState(), remember { mutableStateOf(HeaderState(emptyList())) }, remember { mutableStateOf<String?>(null) },
            ).invoke(false, currentComposer, 0)
            return
        }
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            if (!state.demoUnlocked) {
                val code = remember { mutableStateOf("") }
                OutlinedTextField(code.value, { code.value = it }, Modifier.fillMaxWidth(), label = { Text("Demo code") }, singleLine = true)
                KioskComponents.drawPrimaryButton("Open demo", { scope.launch { demo.searchCompanyCode(code.value) } }, Modifier.fillMaxWidth(), true,
                    state.phase == KioskDemoPhase.UNLOCKING, null, 0, currentComposer, 0, 0)
            } else {
                LaunchedEffect(demo) { if (state.companies.isEmpty()) demo.searchCompanies("") }
                for (company in state.companies) {
                    KioskComponents.drawPrimaryButton(company.name, { demo.selectCompany(company) }, Modifier.fillMaxWidth(), true,
                        state.phase == KioskDemoPhase.LOADING_CATALOG && state.selectedCompany?.id == company.id, null, 0, currentComposer, 0, 0)
                }
            }
            state.errorKey?.let { Text(it, color = Color.Red) }
        }
    }
}
