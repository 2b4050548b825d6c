/*
 * ProductDetailBottomSheetKt, missing from the tree (SheetActionWrapper names its dismissSheet): the product sheet over
 * the catalog, as small as its callers allow. It shows the card's product with its description and nutrition, its
 * variants and the modifier groups of the chosen variant, or a bundle's slots (BundleSheet) (a group of one choice at most swaps its choice, others add
 * up to their maximum); Add is enabled once each group holds its minimum and hands on the configured cart line, which the
 * session's builders make (KioskSession.productBuilder/bundleBuilder, an offer taken upsaleBuilder: MenuBuilders.kt). The
 * sheet sits in the catalog's own layout (a scrim and a panel at the bottom); a tap on the scrim closes it.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

@Composable
fun ProductDetailBottomSheet(engine: KioskSession, overlay: MutableState<CatalogOverlay?>, format: (Long) -> String, onAdd: (CartItem) -> Unit) {
    val card = overlay.value?.card ?: return
    if (card.bundle != null) return BundleSheet(engine, overlay, card.bundle, format, onAdd)
    val product = card.product!!
    val palette = AppTheme.defaultShapes.current as ColorPalette
    val type = TypographyLocals.current.current as TypeScale
    // The line is built by the session's builder (an offer taken: its upsale builder), released when the sheet goes.
    val offer = overlay.value?.upsale
    val builder = remember(card, offer) { (if (offer != null) engine.upsaleBuilder(offer.candidate, offer.editItem) else null) ?: engine.productBuilder(product.id, null) } ?: return
    DisposableEffect(builder) { onDispose { builder.release() } }
    val variant = builder.variant.value ?: return
    val total = builder.unitPrice()
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    Sheet({ SheetActionWrapper(scope, overlay, sheetState, 0).invoke() }) {
            Text(product.name, style = type.title, color = Color(palette.text.toULong()))
            if (!product.description.isNullOrBlank()) Text(product.description, style = type.body, color = Color(palette.text2.toULong()))
            nutritionLine(variant)?.let { Text(it, style = type.body, color = Color(palette.text2.toULong())) }
            if (builder.variants.size > 1) FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (option in builder.variants) {
                    KioskComponents.drawChip(0, 0, { builder.select(option) }, currentComposer, Modifier,
                        option["name"]?.jsonPrimitive?.contentOrNull ?: "", true, false, option["id"] == variant["id"], false)
                }
            }
            for (group in builder.groups()) {
                Text("${group["title"]?.jsonPrimitive?.contentOrNull ?: ""} (${group.minQuantity}–${group.maxQuantity})", style = type.sectionTitle, color = Color(palette.text.toULong()))
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (modifier in group.modifiers.filter { it.isVisibleEntry }) {
                        val id = modifier.entryId
                        val count = builder.count(id)
                        val label = (modifier["title"]?.jsonPrimitive?.contentOrNull ?: "") + (if (count > 1) " ×$count" else "") +
                            (priceOf(modifier).takeIf { it > 0 }?.let { " +" + format(it) } ?: "")
                        KioskComponents.drawChip(0, 0, { builder.toggle(group, id) }, currentComposer, Modifier, label, true, false, count > 0, false)
                    }
                }
            }
            KioskComponents.drawPrimaryButton("Add · " + format(total), {
                builder.build(true)?.let(onAdd)
                SheetActionWrapper(scope, overlay, sheetState, 1).invoke()
            }, Modifier.fillMaxWidth(), builder.isComplete(), false, null, 0, currentComposer, 0, 0)
    }
}

/** The sheet's close (SheetActionWrapper's call): the sheet state hides, then the sheet's overlay is gone. */
fun dismissSheet(scope: CoroutineScope, state: MutableState<CatalogOverlay?>, sheetState: SheetState) {
    scope.launch { sheetState.hide() }.invokeOnCompletion { state.value = null }
}

/** The sheet's frame: a scrim (a tap closes the sheet) and the panel at the bottom. */
@Composable
private fun Sheet(onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    val palette = AppTheme.defaultShapes.current as ColorPalette
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).clickable(onClick = onDismiss))
        Column(
            Modifier.fillMaxWidth().background(Color(palette.surface.toULong()), RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                .pointerInput(Unit) { detectTapGestures { } }.verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }
}

/**
 * A bundle's slots: each slot's choices (the product and variant, with any extra price), the defaults chosen at first; a
 * slot of one choice at most swaps its choice, others add up to their maximum. Add waits until every slot holds its
 * minimum; the line carries the slots' selections.
 */
@Composable
private fun BundleSheet(engine: KioskSession, overlay: MutableState<CatalogOverlay?>, bundle: CatalogBundle, format: (Long) -> String, onAdd: (CartItem) -> Unit) {
    val palette = AppTheme.defaultShapes.current as ColorPalette
    val type = TypographyLocals.current.current as TypeScale
    // The line is built by the session's bundle builder (the defaults chosen), released when the sheet goes.
    val builder = remember(bundle) { engine.bundleBuilder(bundle.id, null) } ?: return
    DisposableEffect(builder) { onDispose { builder.release() } }
    val total = builder.unitPrice()
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    Sheet({ SheetActionWrapper(scope, overlay, sheetState, 0).invoke() }) {
        Text(bundle.name, style = type.title, color = Color(palette.text.toULong()))
        for (slot in builder.slots()) {
            val list = builder.chosen[slot.id] ?: continue
            Text("${slot.title} (${slot.minQuantity}–${slot.maxQuantity})", style = type.sectionTitle, color = Color(palette.text.toULong()))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The slot's rows (BundleChoiceUi): each available choice with its product.
                for (row in (slot.choices as List<CatalogBundleSlotChoice>).filter { it.isAvailable }.mapNotNull { c -> builder.variants[c.productVariantId]?.let { BundleChoiceUi(c, it.first) } }) {
                    val choice = row.choice
                    val product = row.product
                    val variant = builder.variants[choice.productVariantId]!!.second
                    val count = list.count { it == choice.id }
                    val label = product.name + ((variant["name"]?.jsonPrimitive?.contentOrNull)?.let { " · $it" } ?: "") +
                        (choice.additionalPrice.effectiveAmountMinor.takeIf { it > 0 }?.let { " +" + format(it.toLong()) } ?: "")
                    KioskComponents.drawChip(0, 0, { builder.toggle(slot, choice.id) }, currentComposer, Modifier, label, true, false, count > 0, false)
                }
            }
        }
        KioskComponents.drawPrimaryButton("Add · " + format(total), {
            builder.build(true)?.let(onAdd)
            SheetActionWrapper(scope, overlay, sheetState, 2).invoke()
        }, Modifier.fillMaxWidth(), builder.isComplete(), false, null, 0, currentComposer, 0, 0)
    }
}

/**
 * The offers after an add: each offered product's card, the upsale card (ProductBadges), with the
 * offer's price (and the price before its discount); its impression is logged as it shows. A tap takes the offer (the
 * product's sheet opens for it), "No, thanks" or the scrim closes them.
 */
@Composable
fun UpsaleSheet(offers: MutableState<List<UpsaleCandidate>>, format: (Long) -> String, cardOf: (UpsaleCandidate) -> CatalogCard, onShown: (UpsaleCandidate) -> Unit, onTake: (UpsaleCandidate, CatalogCard) -> Unit) {
    if (offers.value.isEmpty()) return
    val palette = AppTheme.defaultShapes.current as ColorPalette
    val type = TypographyLocals.current.current as TypeScale
    Sheet({ offers.value = emptyList() }) {
        Text("Something to go with it?", style = type.title, color = Color(palette.text.toULong()))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            for (offer in offers.value) {
                val card = cardOf(offer)
                val before = offer.unitPriceBeforeDiscountMinor.takeIf { it > offer.unitPriceMinor }?.let(format)
                ProductBadges.renderUpsaleCard(offer, format(offer.unitPriceMinor), before, false, false, 34f, 15f, null, null, null, null, null,
                    Modifier.width(220.dp), { onShown(offer) }, { onTake(offer, card) }, currentComposer, 0, 0)
            }
        }
        KioskComponents.drawSecondaryButton("No, thanks", { offers.value = emptyList() }, Modifier.fillMaxWidth(), true, currentComposer, 0, 0)
    }
}

/** The variant's nutrition a serving (the catalog's CatalogNutrition), as one line: energy, proteins, fats, carbohydrates. */
private fun nutritionLine(variant: JsonObject): String? {
    val nutrition = variant["nutrition"]?.takeIf { it !is JsonNull } ?: return null
    val values = Json.decodeFromJsonElement(CatalogNutrition.Companion.serializer() as KSerializer<CatalogNutrition>, nutrition).perServing ?: return null
    fun grams(value: Double?) = value?.let { String.format(Locale.ROOT, "%.1f g", it) } ?: "–"
    return "${values.energyKcal?.roundToInt() ?: "–"} kcal · proteins ${grams(values.proteinsGrams)} · fats ${grams(values.fatsGrams)} · carbohydrates ${grams(values.carbsGrams)}"
}
