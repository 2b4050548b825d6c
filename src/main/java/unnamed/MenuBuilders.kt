/*
 * The session's line builders over the shown catalog (KioskSession.productBuilder, bundleBuilder, upsaleBuilder,
 * quickAddProduct), in no file of the tree: written from those calls (constructor (currency, visit), load, restore,
 * build, release, upsaleLink, offerId) with the product sheet's choice rules, which moved here from
 * ProductDetailBottomSheet (the chosen modifiers priced as PricedModifier rows). This API keeps a
 * product's variants, their modifier groups and modifiers as JSON; the accessors below read them as the catalog runtime
 * gives them (variant is_available, group and modifier state).
 */
package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

/**
 * A product's line in the making: the chosen variant (the product's default option at first), the chosen modifiers of
 * its visible groups (one entry a unit) within each group's min/max, the quantity; [build] gives the cart line, priced
 * as the sheet shows it, with the taken offer's ids ([upsaleLink], [offerId]) when the line answers an upsale offer.
 */
class ProductBuilder(val currency: String, val visitId: Int) {
    var product: CatalogProduct? = null
        private set
    /** The product's available variants (the sheet's variant chips). */
    var variants: List<JsonObject> = emptyList()
        private set
    val variant = mutableStateOf<JsonObject?>(null)
    /** The chosen modifier ids, one entry a unit; cleared when the variant changes. */
    val chosen = mutableStateListOf<Int>()
    var quantity = 1
    /** The restored line's id: an edited line keeps it. */
    private var lineId: String? = null
    /** The upsale offer the line answers, and the offer's id. */
    var upsaleLink: UpsaleOffer? = null
    var offerId: String? = null

    fun load(product: CatalogProduct, menu: Catalog) {
        this.product = menu.productById(product.id) ?: product
        variants = (this.product!!.variants as List<Any?>).map { it as JsonObject }.filter { it.isAvailableEntry }
        select(defaultOption(this.product!!))
    }

    /** The line in the cart again: its variant, modifiers and quantity. */
    fun restore(item: CartItem) {
        val selection = item.productConfiguration ?: return
        select(variants.firstOrNull { it.entryId == selection.productVariantId } ?: return)
        for (modifier in selection.modifiers as List<NestedVariantModifierSelection>) repeat(modifier.quantity) { chosen.add(modifier.modifierId) }
        quantity = item.quantity
        lineId = item.id
    }

    fun select(option: JsonObject?) {
        variant.value = option
        chosen.clear()
    }

    /** The chosen variant's visible modifier groups. */
    fun groups(): List<JsonObject> = variant.value?.modifierGroups.orEmpty().filter { it.isVisibleEntry }

    fun count(modifierId: Int): Int = chosen.count { it == modifierId }

    /** A group of one choice at most swaps its choice; others add up to their maximum (a repeat where the group allows it), else the tap takes it out. */
    fun toggle(group: JsonObject, modifierId: Int) {
        val inGroup = group.modifiers.map { it.entryId }.toSet()
        val max = group.maxQuantity
        val count = count(modifierId)
        val taken = chosen.count { it in inGroup }
        when {
            max == 1 -> { chosen.removeAll { it in inGroup }; if (count == 0) chosen.add(modifierId) }
            taken < max && (count == 0 || group["allow_repeated"]?.jsonPrimitive?.booleanOrNull == true) -> chosen.add(modifierId)
            else -> chosen.removeAll { it == modifierId }
        }
    }

    /** Every group holds its minimum. */
    fun isComplete(): Boolean = groups().all { group -> group.modifiers.map { it.entryId }.let { ids -> chosen.count { it in ids } } >= group.minQuantity }

    /** The chosen modifiers' price rows (PricedModifier): group, modifier, quantity, unit price, line total. */
    fun pricedModifiers(): List<PricedModifier> = groups().flatMap { group ->
        group.modifiers.mapNotNull { modifier ->
            count(modifier.entryId).takeIf { it > 0 }?.let { PricedModifier(group, modifier, it, priceOf(modifier), priceOf(modifier) * it, emptyList<Any>()) }
        }
    }

    /** The variant's price and the chosen modifiers' rows, for one. */
    fun unitPrice(): Long = (variant.value?.let(::priceOf) ?: 0L) + pricedModifiers().sumOf { it.lineTotalMinor }

    /** The cart line; null without a product or variant, and (strict) while a group lacks its minimum. */
    fun build(strict: Boolean): CartItem? {
        val product = product ?: return null
        val variant = variant.value ?: return null
        if (strict && !isComplete()) return null
        val unit = unitPrice()
        val total = unit * quantity
        return CartItem(
            lineId ?: UUID.randomUUID().toString(), product.id, product.name, null, null,
            ProductCartConfiguration(3, variant.entryId, pricedModifiers().map { NestedVariantModifierSelection(3, it.modifier.entryId, it.quantity) }),
            emptyList<Any>(), quantity, total, variant["name"]?.jsonPrimitive?.contentOrNull, priceOf(variant), unit, unit,
            upsaleLink?.productUpsaleItemId, offerId, null, "product", product.id, null, null, emptyList<Any>()
        )
    }

    fun release() {
        product = null
        variants = emptyList()
        select(null)
        upsaleLink = null
        offerId = null
        lineId = null
        quantity = 1
    }
}

/**
 * A bundle's line in the making: each slot's chosen choices (one entry a unit; a fresh bundle starts with the choices'
 * default quantities, a bundle in the cart with its selections), the choices' products from the menu.
 */
class BundleBuilder(val currency: String, val visitId: Int) {
    var bundle: CatalogBundle? = null
        private set
    /** Each slot's chosen choice ids. */
    var chosen: Map<Int, MutableList<Int>> = emptyMap()
        private set
    /** The product and variant of each product variant id of the menu (a choice's label). */
    var variants: Map<Int, Pair<CatalogProduct, JsonObject>> = emptyMap()
        private set
    private var lineId: String? = null
    private var quantity = 1

    fun load(bundle: CatalogBundle, menu: Catalog, existing: CartItem?) {
        this.bundle = bundle
        variants = (menu.products as List<CatalogProduct>).flatMap { p -> (p.variants as List<Any?>).map { (it as JsonObject).entryId to (p to it) } }.toMap()
        val restored = (existing?.bundleConfiguration?.slots as List<BundleSlotCartSelection>?)?.associateBy { it.bundleSlotId }
        chosen = slots().associate { slot ->
            val ids = restored?.get(slot.id)?.let { selection ->
                (selection.selections as List<Any?>).flatMap { (it as JsonObject).let { c -> List(c["quantity"]!!.jsonPrimitive.int) { c["bundle_slot_choice_id"]!!.jsonPrimitive.int } } }
            } ?: (slot.choices as List<CatalogBundleSlotChoice>).flatMap { c -> List(c.defaultQuantity) { c.id } }
            slot.id to mutableStateListOf(*ids.toTypedArray())
        }
        lineId = existing?.id
        quantity = existing?.quantity ?: 1
    }

    fun slots(): List<CatalogBundleSlot> = bundle?.slots as List<CatalogBundleSlot>? ?: emptyList()

    /** A slot of one choice at most swaps its choice, others add up to their maximum, else the tap takes it out. */
    fun toggle(slot: CatalogBundleSlot, choiceId: Int) {
        val list = chosen[slot.id] ?: return
        val count = list.count { it == choiceId }
        when {
            slot.maxQuantity == 1 -> { list.clear(); if (count == 0) list.add(choiceId) }
            list.size < slot.maxQuantity -> list.add(choiceId)
            else -> list.removeAll { it == choiceId }
        }
    }

    fun isComplete(): Boolean = slots().all { (chosen[it.id]?.size ?: 0) >= it.minQuantity }

    fun unitPrice(): Long {
        val extras = slots().flatMap { it.choices as List<CatalogBundleSlotChoice> }.associate { it.id to it.additionalPrice.effectiveAmountMinor.toLong() }
        return (bundle?.price?.effectiveAmountMinor?.toLong() ?: 0L) + chosen.values.sumOf { list -> list.sumOf { extras[it] ?: 0L } }
    }

    fun build(strict: Boolean): CartItem? {
        val bundle = bundle ?: return null
        if (strict && !isComplete()) return null
        val unit = unitPrice()
        val selections = slots().map { slot ->
            BundleSlotCartSelection(3, slot.id, chosen[slot.id]!!.groupingBy { it }.eachCount().map { (id, quantity) ->
                buildJsonObject { put("bundle_slot_choice_id", id); put("quantity", quantity) }
            })
        }
        return CartItem(
            lineId ?: UUID.randomUUID().toString(), bundle.id, bundle.name, null, null, null, emptyList<Any>(), quantity, unit * quantity, null, unit, unit, unit,
            null, null, null, "bundle", bundle.id, bundle.id, BundleCartConfiguration(3, bundle.id, selections), emptyList<Any>()
        )
    }

    fun release() {
        bundle = null
        chosen = emptyMap()
        variants = emptyMap()
        lineId = null
    }
}

fun Catalog.productsById(): Map<Int, CatalogProduct> = (products as List<CatalogProduct>).associateBy { it.id }

fun Catalog.bundlesById(): Map<Int, CatalogBundle> = (bundles as List<CatalogBundle>).associateBy { it.id }

fun Catalog.productById(productId: Int): CatalogProduct? = (products as List<CatalogProduct>).firstOrNull { it.id == productId }

/** A product's default option: its first available variant (the one its card prices). */
fun defaultOption(product: CatalogProduct): JsonObject? = (product.variants as List<Any?>).map { it as JsonObject }.firstOrNull { it.isAvailableEntry }

val JsonObject.entryId: Int get() = this["id"]!!.jsonPrimitive.int

/** A variant that is not marked unavailable. */
val JsonObject.isAvailableEntry: Boolean get() = this["is_available"]?.jsonPrimitive?.booleanOrNull != false

/** A modifier group or modifier the catalog does not hide (a modifier out of stock is hidden). */
val JsonObject.isVisibleEntry: Boolean get() = this["state"]?.jsonPrimitive?.contentOrNull != "hidden"

val JsonObject.modifierGroups: List<JsonObject> get() = this["modifier_groups"]?.jsonArray.orEmpty().map { it.jsonObject }

val JsonObject.modifiers: List<JsonObject> get() = this["modifiers"]?.jsonArray.orEmpty().map { it.jsonObject }

val JsonObject.minQuantity: Int get() = this["min_quantity"]?.jsonPrimitive?.int ?: 0

val JsonObject.maxQuantity: Int get() = this["max_quantity"]?.jsonPrimitive?.int ?: 1

fun priceOf(entry: JsonObject): Long = entry["price"]?.jsonObject?.get("effective_amount_minor")?.jsonPrimitive?.long ?: 0L
