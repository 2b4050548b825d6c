/*
 * CatalogComponentsKt, the holder the catalog files call (CatalogPanel, ChipSectionContent), written
 * from those callers: CatalogRoute (what KioskScreenComposable shows on CATALOG) composes
 * CatalogPanel over the session, which hands its slots to CatalogContent; each card is a ChipSectionContent
 * drawing CatalogCardItem. The page is read from the session's catalog runtime (KioskCatalogRepository.stateFlow):
 * the categories of the catalog's collections, their products and bundles with the first available variant's price,
 * in the catalog's locale; its languages are the header's chips. A product's card opens ProductDetailBottomSheet
 * (an age-restricted product asks the AgeGate first), whose configured line (variant, modifiers; a bundle's slots) goes to the company's
 * cart through the session's addCartItemWithUpsale (CartStore, which has the cart sync send it); the cart's count and total are the
 * screen's action (onCatalogAction), back is onBack. After an add the session's upsale offers show (UpsaleSheet); an
 * offer taken opens its product's sheet, whose line goes in through KioskSession.acceptUpsale.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The page CatalogPanel shows (its uiState): the categories with their cards, the cart's button, or the load's status. */
class CatalogPage(@JvmField val categories: List<CatalogCategory>, @JvmField val status: String?, @JvmField val cartLabel: String)

class CatalogCategory(@JvmField val id: Int, @JvmField val title: String, @JvmField val cards: List<CatalogCard>)

/** One card: a product (its first available variant) or a bundle, with its price in the catalog's money. */
class CatalogCard(
    @JvmField val id: Int, @JvmField val kind: String, @JvmField val title: String, @JvmField val price: String,
    @JvmField val imageUrl: String?, @JvmField val enabled: Boolean, @JvmField val product: CatalogProduct?,
    @JvmField val variant: JsonObject?, @JvmField val priceMinor: Long, @JvmField val bundle: CatalogBundle? = null,
)

/** The catalog collection open on the screen (CatalogPanel shows its title). */
class CatalogCollection(@JvmField val id: Int, @JvmField val title: String)

class CatalogScreenState(@JvmField val collection: CatalogCollection?)

/** A sheet over the catalog (the product's options; for an upsale offer taken, the offer: an UpsaleDetail). */
class CatalogOverlay(@JvmField val card: CatalogCard, @JvmField val upsale: UpsaleDetail? = null)

/** The header's items: the catalog's languages. */
class HeaderState(@JvmField val items: List<CatalogLocale>)

/** The category chips and what a tap on one does. */
class SectionSlot(@JvmField val sections: List<String>, @JvmField val onSelect: (Int) -> Unit)

/** Where each keyed card was last laid out (its index and position in the root). */
class CardKeyTracker {
    @JvmField val positions = LinkedHashMap<Any, Pair<Int, Float>>()
}

class CardKeyLambda(private val tracker: CardKeyTracker, private val key: Any, private val index: Int, private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        tracker.positions[key] = index to coordinates.positionInRoot().y
    }
}

/** A category chip's tap: it becomes the selected section, its chip scrolls into view, and the page is told. */
class SectionSelectLambda(
    private val listState: LazyListState, private val onSectionSelected: (Int) -> Unit, private val scrollState: MutableState<Int>, private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        scrollState.value = index
        onSectionSelected(index)
    }
}

/**
 * The header (HeaderLambda's body): the catalog's languages in CatalogPickers.LanguageDropdown; a language taken
 * loads the catalog in it, the dropdown showing it with a spinner (its fallbackCode) until the catalog is in it.
 */
@Composable
fun LocaleChips(session: KioskSession, filtersState: MutableState<String?>, headerState: State<HeaderState>) {
    val scope = rememberCoroutineScope()
    val current = session.venueRepository.stateFlow.collectAsState().value.catalog?.locale
    CatalogPickers.LanguageDropdown(headerState.value.items, current, filtersState.value?.takeIf { it != current }, { code: Any? ->
        filtersState.value = code as String
        // An open collection follows the catalog into the new language; a failed load shows the language it stayed in.
        scope.launch {
            session.selectLocale(code)
            session.reloadCatalogCollection()
            filtersState.value = session.venueRepository.stateFlow.value.catalog?.locale
        }
    }, Modifier, currentComposer, 0)
}

/** True while the catalog reloads (the refresh state CatalogPanel reads). */
fun isRefreshing(state: State<Boolean>): Boolean = state.value

@Composable
fun CatalogRoute(engine: KioskSession, sessionId: Long, modifier: Modifier = Modifier, onBack: () -> Unit, onCatalogAction: () -> Unit, compact: Boolean = false) {
    val state by engine.venueRepository.stateFlow.collectAsState()
    val carts by engine.cartSyncer.cartStore.carts.collectAsState()
    val binding by engine.sessions.sessionState.collectAsState()
    val scope = rememberCoroutineScope()
    val response = state.catalog
    val companyId = engine.cartSyncer.cart?.companyId ?: response?.company?.id ?: 0
    // An open catalog collection or auto collection shows in place of the catalog's categories.
    val collection by engine.catalogCollectionState().collectAsState()
    val plan by engine.autoCollectionsState().collectAsState()
    val openTile = engine.openCollection.collectAsState().value?.key?.let(plan::find)
    val catalogPage = catalogPage(state, carts[companyId])
    val page = when {
        response == null -> catalogPage
        openTile != null -> {
            val cards = catalogCategories(response.catalog, response.locale).flatMap { it.cards }.associateBy { it.kind + it.id }
            CatalogPage(listOf(CatalogCategory(0, openTile.title, (openTile.productIds as List<Int>).mapNotNull { cards["product$it"] })), null, catalogPage.cartLabel)
        }
        collection.collectionId != null -> CatalogPage(collection.graph?.let { catalogCategories(it, response.locale) }.orEmpty(), collection.errorCode, catalogPage.cartLabel)
        else -> catalogPage
    }
    LaunchedEffect(plan.id) { engine.trackAutoCollectionsShown() }
    val gridState = rememberLazyGridState()
    val listState = rememberLazyListState()
    // A collection opened or closed starts at its top.
    LaunchedEffect(openTile, collection.collectionId, collection.graph) { gridState.scrollToItem(0) }
    val catalogState = remember(openTile, collection.collection) { mutableStateOf(CatalogScreenState(openTile?.let { CatalogCollection(0, it.title) } ?: collection.collection)) }
    val titleState = remember { mutableStateOf<String?>(null) }.apply { value = response?.catalog?.name }
    val primaryOverlay = remember { mutableStateOf<CatalogOverlay?>(null) }
    // The offers shown after an add (none: no sheet).
    val upsale = remember { mutableStateOf<List<UpsaleCandidate>>(emptyList()) }
    val secondaryOverlay = remember { mutableStateOf<CatalogOverlay?>(null) }
    // A product's or bundle's sheet shown is the entity's view (the visit's catalog_entity_viewed).
    val viewed = primaryOverlay.value?.card
    LaunchedEffect(viewed) { if (viewed != null) engine.trackEntityViewed(viewed.id, sessionId, viewed.kind) }
    val refreshState = remember { mutableStateOf(false) }.apply { value = state.catalogStatus == CatalogStatus.REFRESHING }
    val scrollState = remember { mutableStateOf(0) }
    val locales = if ((response?.locales?.size ?: 0) > 1) response!!.locales as List<CatalogLocale> else emptyList()
    val headerState = remember(locales) { mutableStateOf(HeaderState(locales)) }
    val filtersState = remember(response?.locale) { mutableStateOf(response?.locale) }
    val focus = remember { FocusRequester() }
    // A minute without a touch (or a cart change), then a 15 s countdown shows; a touch starts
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
    val panel = CatalogPanel(
        engine, !compact, false, page.categories.map { it.title }, page,
        { index: Int -> scope.launch { gridState.animateScrollToItem(headerIndex(page, index)) } },
        { card: CatalogCard -> openSheet(engine, CatalogOverlay(card), primaryOverlay, secondaryOverlay) },
        onCatalogAction,
        // Back leaves an open collection first.
        {
            when {
                openTile != null -> engine.closeAutoCollection("back")
                collection.collectionId != null -> engine.closeCatalogCollection()
                else -> onBack()
            }
        },
        if (openTile == null && collection.collectionId == null) plan.collections else emptyList<Any>(),
        { tile: Any? -> (tile as KioskAutoCollectionTile).let { engine.openAutoCollection(it.key, plan.collections.indexOf(it)) } }, focus, gridState,
        catalogState, titleState, primaryOverlay, secondaryOverlay, refreshState, scrollState, listState, headerState, filtersState,
    )
    Box(modifier.then(touches).fillMaxSize()) {
        if (response == null) {
            Column(Modifier.padding(24.dp)) {
                Text(state.catalogError ?: state.catalogStatus.name)
                EmptyStateContent { engine.venueRepository.scheduleRefresh() }
            }
        } else {
            panel.invoke(false, currentComposer, 0)
            val format = money(response.catalog.currencyCode, response.locale)
            ProductDetailBottomSheet(engine, primaryOverlay, format) { line ->
                val offer = primaryOverlay.value?.upsale?.candidate
                scope.launch {
                    // A line of an offer taken goes in with the offer; any other is added through the session (the bound
                    // session's revision and the screen's visit, as the cart's calls take them), then the offers for it show.
                    if (offer != null) {
                        engine.acceptUpsale(sessionId, sessionId, offer, line)
                    } else if (engine.addCartItemWithUpsale(binding.sessionRevision ?: return@launch, sessionId, line) != null) {
                        upsale.value = (engine.loadUpsaleOffers(sessionId, UpsalePlacement.AFTER_PRODUCT_ADD) as List<UpsaleCandidate>?).orEmpty()
                    }
                }
            }
            UpsaleSheet(upsale, format, { productCard(it.product, format) }, { engine.recordUpsaleImpression(sessionId, it) }) { offer, card ->
                upsale.value = emptyList()
                openSheet(engine, CatalogOverlay(card, UpsaleDetail(offer, null)), primaryOverlay, secondaryOverlay)
            }
            secondaryOverlay.value?.let { gate ->
                // The age gate is the card's second folder; either answer closes it (ProductDetailCloseAction).
                val folders = ProductDetailFolders(listOf(primaryOverlay, secondaryOverlay))
                AgeGate({ engine.confirmAgeGate(); ProductDetailCloseAction(folders, 1, 0).invoke(); primaryOverlay.value = gate }, { ProductDetailCloseAction(folders, 1, 1).invoke() })
            }
        }
        CatalogMascot(engine, sessionId, Modifier.align(androidx.compose.ui.Alignment.BottomEnd).padding(bottom = 72.dp))
        // Over the page, so that the guest sees it.
        if (countdown.value) Text("Are you still here? The order resets in ${remaining.intValue} s", Modifier.background(Color.White).padding(16.dp))
    }
}

/** A product's sheet; an age-restricted product asks first (the age gate), unless the visit confirmed it already. */
private fun openSheet(engine: KioskSession, overlay: CatalogOverlay, primaryOverlay: MutableState<CatalogOverlay?>, secondaryOverlay: MutableState<CatalogOverlay?>) {
    if (overlay.card.product?.isAlcohol == true && !engine.ageGateState().value) {
        engine.trackAgeGateShown()
        secondaryOverlay.value = overlay
    } else {
        primaryOverlay.value = overlay
    }
}

/** The grid index of a category's title: the titles and cards before it. */
private fun headerIndex(page: CatalogPage, index: Int): Int = page.categories.take(index).sumOf { it.cards.size + 1 }

/**
 * The catalog screen's body (CatalogPanel's call): the title and header with back, the category chips, the cards
 * by category (a card's tap is onItemSelected), and the cart's button (onPrimaryAction).
 */
@Composable
fun CatalogContent(
    uiState: CatalogPage, modifier: Modifier, onSectionSelected: (Int) -> Unit, onItemSelected: (CatalogCard) -> Unit,
    openCollection: (Int) -> Unit, onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit, filters: List<Any?>,
    collectionTitle: String?, title: String?, onFilterSelected: (Any?) -> Unit, trackCategory: (Int) -> Unit, padding: Float,
    showPlaceholder: Boolean, hasQuery: Boolean, focusHandle: FocusRequester, header: (@Composable () -> Unit)?,
    sectionSlot: SectionSlot?, gridState: LazyGridState = rememberLazyGridState(),
) {
    val palette = AppTheme.defaultShapes.current as ColorPalette
    val type = TypographyLocals.current.current as TypeScale
    Column(modifier.background(Color(palette.background.toULong())).padding(horizontal = padding.dp, vertical = 16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            KioskComponents.drawSecondaryButton("Back", onSecondaryAction, Modifier, true, currentComposer, 0, 0)
            Text(collectionTitle ?: title ?: "", Modifier.weight(1f), style = type.title, color = Color(palette.text.toULong()))
            header?.invoke()
        }
        // The auto collections of the daypart, a chip each (its title, count and lowest price).
        if (filters.isNotEmpty()) {
            LazyRow(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                itemsIndexed(filters) { _, tile ->
                    tile as KioskAutoCollectionTile
                    KioskComponents.drawChip(0, 0, { onFilterSelected(tile) }, currentComposer, Modifier, tile.title + " · " + tile.subtitle, true, false, false, false)
                }
            }
        }
        if (sectionSlot != null) {
            // CategoryIndicators: the chip of the category at the grid's top is the chosen one; a tap
            // scrolls the grid to its category (the first chip: to the top).
            val entries = remember(uiState) { uiState.categories.map { CategoryEntry(it) } }
            val selected by remember(uiState, gridState) {
                derivedStateOf { uiState.categories.indices.lastOrNull { headerIndex(uiState, it) <= gridState.firstVisibleItemIndex } ?: 0 }
            }
            CatalogPickers.CategoryIndicators(entries, uiState.categories.getOrNull(selected)?.id ?: 0, { entry: Any? ->
                val index = uiState.categories.indexOf((entry as CategoryEntry).category)
                sectionSlot.onSelect(index)
                trackCategory(entry.category.id)
            }, { sectionSlot.onSelect(0) }, Modifier.padding(vertical = 12.dp), currentComposer, 0)
        }
        LazyVerticalGrid(GridCells.Adaptive(220.dp), Modifier.weight(1f), gridState,
            horizontalArrangement = Arrangement.spacedBy(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            for (category in uiState.categories) {
                item(key = "category-" + category.id, span = { GridItemSpan(maxLineSpan) }) {
                    Text(category.title, Modifier.padding(top = 8.dp), style = type.sectionTitle, color = Color(palette.text.toULong()))
                }
                category.cards.forEachIndexed { index, card ->
                    item(key = card.kind + card.id) {
                        // A collection's card opens it; any other is the item's.
                        ChipSectionContent(card, null, null, index, false, { c: CatalogCard -> if (c.kind == "collection") openCollection(c.id) else onItemSelected(c) }, 1).invoke(currentComposer, 0)
                    }
                }
            }
        }
        KioskComponents.drawPrimaryButton(uiState.cartLabel, onPrimaryAction, Modifier.fillMaxWidth().padding(top = 12.dp), true, false, null, 0,
            currentComposer, 0, 0)
    }
}

/** A catalog card: its picture (a plain placeholder without one), name and price; a tap hands the card on. */
@Composable
fun CatalogCardItem(item: CatalogCard, modifier: Modifier, layoutMode: ListLayoutMode? = null, selected: Boolean = false, compact: Boolean, onClick: (CatalogCard) -> Unit) {
    val palette = AppTheme.defaultShapes.current as ColorPalette
    val type = TypographyLocals.current.current as TypeScale
    val shape = RoundedCornerShape(if (compact) 16.dp else 22.dp)
    Column(modifier.clip(shape).background(Color(palette.surface.toULong())).clickable(enabled = item.enabled) { onClick(item) }.padding(12.dp)) {
        KioskComponents.drawImageCta(item.imageUrl, item.title, Modifier.fillMaxWidth().aspectRatio(if (layoutMode == ListLayoutMode.Featured) 16f / 9f else 4f / 3f).clip(shape),
            null, null, true, null, null, currentComposer, 0, 0xD0)
        Text(item.title, Modifier.padding(top = 8.dp), style = type.cardTitle, color = Color((if (item.enabled) palette.text else palette.text3).toULong()))
        Text(item.price, style = type.body, color = Color(palette.text2.toULong()))
    }
}

/** The empty catalog's retry (LambdaDispatcher 0 hands it its retry action). */
@Composable
fun EmptyStateContent(onRetry: () -> Unit) {
    KioskComponents.drawSecondaryButton("Retry", onRetry, Modifier, true, currentComposer, 0, 0)
}

/** The page of the catalog runtime's state: the categories of its collections with their products and bundles, the cart's count and total. */
private fun catalogPage(state: CacheMonitorState, cart: CompanyCart?): CatalogPage {
    val response = state.catalog
    val lines = (cart?.items ?: emptyList<CartItem>()) as List<CartItem>
    if (response == null) return CatalogPage(emptyList(), state.catalogError ?: state.catalogStatus.name, "")
    val format = money(response.catalog.currencyCode, response.locale)
    return CatalogPage(catalogCategories(response.catalog, response.locale), null, "${lines.sumOf { it.quantity }} · ${format(cart?.totalAmountMinor ?: 0L)}")
}

/** The catalog's categories with their cards (the session's page and the demo's). */
internal fun catalogCategories(catalog: Catalog, locale: String): List<CatalogCategory> {
    val format = money(catalog.currencyCode, locale)
    val products = (catalog.products as List<CatalogProduct>).associateBy { it.id }
    val bundles = (catalog.bundles as List<CatalogBundle>).associateBy { it.id }
    return (catalog.collections as List<Any?>).flatMap { collection ->
        (collection as JsonObject)["categories"]?.jsonArray.orEmpty().map { category ->
            val fields = category.jsonObject
            val cards = fields["items"]?.jsonArray.orEmpty().map { it.jsonObject }.mapNotNull { entry ->
                val id = entry["id"]!!.jsonPrimitive.int
                when (entry["kind"]?.jsonPrimitive?.contentOrNull) {
                    "product" -> products[id]?.let { productCard(it, format) }
                    "collection" -> CatalogCard(id, "collection", entry["title"]?.jsonPrimitive?.contentOrNull ?: "", "", null, true, null, null, 0L)
                    "bundle" -> bundles[id]?.let { bundle ->
                        val price = bundle.price.effectiveAmountMinor.toLong()
                        CatalogCard(id, "bundle", bundle.name, format(price), null, bundle.isAvailable, null, null, price, bundle)
                    }
                    else -> null
                }
            }
            CatalogCategory(fields["id"]?.jsonPrimitive?.int ?: 0, fields["title"]?.jsonPrimitive?.contentOrNull ?: "", cards)
        }
    }
}

/** A product's card: its first available variant and that variant's price. */
internal fun productCard(product: CatalogProduct, format: (Long) -> String): CatalogCard {
    val variant = defaultOption(product)
    val price = variant?.let(::priceOf) ?: 0L
    return CatalogCard(product.id, "product", product.name, format(price), pictureUrl(product.previewPicture),
        product.isAvailable && !product.isDisplayOnly && variant != null, product, variant, price)
}

private fun pictureUrl(picture: JsonObject?): String? = picture?.get("url")?.jsonPrimitive?.contentOrNull

/** The age gate over the catalog: confirm opens the product, decline keeps it out. */
@Composable
fun AgeGate(onConfirm: () -> Unit, onDecline: () -> Unit) {
    val palette = AppTheme.defaultShapes.current as ColorPalette
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = androidx.compose.ui.Alignment.Center) {
        Column(Modifier.clip(RoundedCornerShape(28.dp)).background(Color(palette.surface.toULong())).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("This product is for adults only. Are you 18 or older?", color = Color(palette.text.toULong()))
            KioskComponents.drawPrimaryButton("Yes, I am 18+", onConfirm, Modifier.fillMaxWidth(), true, false, null, 0, currentComposer, 0, 0)
            KioskComponents.drawSecondaryButton("No", onDecline, Modifier.fillMaxWidth(), true, currentComposer, 0, 0)
        }
    }
}

internal fun money(currencyCode: String, locale: String): (Long) -> String {
    val unit = Currency.getInstance(currencyCode)
    val format = NumberFormat.getCurrencyInstance(Locale.forLanguageTag(locale)).apply { currency = unit }
    val digits = unit.defaultFractionDigits.coerceAtLeast(0)
    return { minor -> format.format(java.math.BigDecimal.valueOf(minor, digits)) }
}
