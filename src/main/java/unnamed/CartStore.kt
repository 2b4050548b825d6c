/*
 * The kiosk's local carts, one CompanyCart per company, persisted under the store's key. A local edit
 * replaces the items, bumps localMutationRevision and marks the cart for sync (syncDirty); the cart
 * sync (CartSyncController) writes the server's answer back only while the revision it captured is
 * still the cart's, so an edit made during a server call is never overwritten.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Suppress("UNCHECKED_CAST")
class CartStore(store: PreferenceStore, scope: CoroutineScope, key: String) {
    /** The stored CartState: the carts by company and the credential scope they belong to (persistenceOwner). */
    val state: PersistentStateFlow<CartState> =
        PersistentStateFlow(CartStateSerializer, CartState(null as String?, 0, false)).also {
            it.persistence = PersistenceConfig(store, key, 2, scope)
            it.rehydrate()
        }
    private val cartsFlow = MutableStateFlow(state.value.carts as Map<Int, CompanyCart>)
    val carts: StateFlow<Map<Int, CompanyCart>> = cartsFlow

    private fun set(next: CartState) {
        state.update(next)
        cartsFlow.value = next.carts as Map<Int, CompanyCart>
    }

    /** The sync that this store asks to run after a local edit. */
    var controller: CartSyncController? = null

    /** The session credential the carts belong to ("kiosk:<id>:credential:<credential>"); KioskSessionManager sets it on bind. */
    val scopeKey: String? get() = state.value.persistenceOwner

    fun switchCredential(key: String?) {
        val s = state.value
        set(CartState(s.carts, key, s.ownerUserId, s.ownerBound))
    }

    /** A new session revision or an unbind: no cart and no owner are kept. */
    fun resetCarts() = set(CartState(null as String?, 0, false))

    fun cartFor(companyId: Int): CompanyCart = carts.value[companyId] ?: EMPTY

    private fun put(companyId: Int, cart: CompanyCart) {
        set(CartState.copy(state.value, carts.value + (companyId to cart), 12))
    }

    /** A local edit (add, change, remove): the next revision, marked for sync. */
    fun editItems(companyId: Int, transform: (List<CartItem>) -> List<CartItem>) {
        val cart = cartFor(companyId)
        put(companyId, cart.with(items = transform(cart.items as List<CartItem>), syncDirty = true, revision = cart.localMutationRevision + 1))
        controller?.scheduleRefresh()
    }

    /** Adds the items not in the cart yet; false when all were there. */
    fun addItems(companyId: Int, items: List<CartItem>): Boolean {
        val present = (cartFor(companyId).items as List<CartItem>).map { it.id }.toSet()
        val added = items.filter { it.id !in present }
        if (added.isEmpty()) return false
        editItems(companyId) { it + added }
        return true
    }

    /** Marks the cart for sync without changing it. */
    fun markDirty(companyId: Int) {
        val cart = cartFor(companyId)
        put(companyId, cart.with(syncDirty = true))
    }

    /**
     * Takes the server's cart: its id, version, mode, totals and issues, with [items]. With a
     * [revision], only while the local revision still equals it; false otherwise.
     */
    fun saveRemote(companyId: Int, remote: ClientCart, items: List<CartItem>, revision: Long?): Boolean {
        val cart = cartFor(companyId)
        if (revision != null && cart.localMutationRevision != revision) return false
        put(companyId, CompanyCart(
            0x3FFF, remote.cartId, remote.cartVersion, remote.fulfillmentMode, remote.tableNumber, remote.tableLocator,
            items, remote.totalAmountMinor.toLong(), remote.currency, remote.canCheckout,
            remote.validationIssues.map { CartValidationIssue((it as ClientCartValidationIssue).code, 3, it.cartItemId) },
            false, cart.tableNumberSyncDirty, cart.pendingClearCartIds, cart.localMutationRevision
        ))
        return true
    }

    /** A fresh cart: no server cart yet; lines added meanwhile stay. */
    fun createCart(companyId: Int) {
        put(companyId, cartFor(companyId).with(cartId = null, cartVersion = 0))
    }

    /** An empty cart with no server cart, as after a checkout. */
    fun clearCart(companyId: Int) {
        put(companyId, EMPTY.with(revision = cartFor(companyId).localMutationRevision + 1))
    }

    /** Unbinds the local cart from its server cart: the items stay and go out under a new cart id. */
    fun detachCart(companyId: Int) {
        val cart = cartFor(companyId)
        put(companyId, cart.with(cartId = null, cartVersion = 0, syncDirty = cart.items.isNotEmpty()))
    }

    /** Sets the cart's table locator (the guest's table code); the cart goes out again with it. */
    fun assignLocator(locator: String, companyId: Int) {
        put(companyId, cartFor(companyId).with(tableLocator = locator, syncDirty = true))
    }

    fun reportIssue(companyId: Int, itemIds: Set<String>, code: String) {
        val cart = cartFor(companyId)
        put(companyId, cart.with(issues = itemIds.map { CartValidationIssue(code, 3, it) }))
    }

    /** Takes the cart id queued after a cart was cleared, or null. */
    fun takePendingClear(companyId: Int): String? {
        val cart = cartFor(companyId)
        val id = (cart.pendingClearCartIds as List<String>).firstOrNull() ?: return null
        put(companyId, cart.with(pendingClear = cart.pendingClearCartIds.drop(1)))
        return id
    }

    private fun CompanyCart.with(
        cartId: String? = this.cartId,
        cartVersion: Int = this.cartVersion,
        items: List<*> = this.items,
        issues: List<*> = this.validationIssues,
        syncDirty: Boolean = this.syncDirty,
        pendingClear: List<*> = this.pendingClearCartIds,
        revision: Long = this.localMutationRevision,
        tableLocator: String? = this.tableLocator,
    ) = CompanyCart(
        0x3FFF, cartId, cartVersion, fulfillmentMode, tableNumber, tableLocator, items, totalAmountMinor, currency,
        canCheckout, issues, syncDirty, tableNumberSyncDirty, pendingClear, revision
    )

    companion object {
        val EMPTY = CompanyCart(0, null, 0, null, null, null, emptyList<CartItem>(), 0L, null, false, emptyList<Any>(), false, false, emptyList<String>(), 0L)
    }
}

/** CartState's stored form: all four fields optional, read back through CartState's mask constructor. */
object CartStateSerializer : KSerializer<CartState> {
    private val carts = CartState.serializers[0].value as KSerializer<Map<*, *>>
    override val descriptor = buildClassSerialDescriptor("com.calrorel.client.managers.CartState") {
        element("carts", carts.descriptor, isOptional = true)
        element("persistenceOwner", String.serializer().nullable.descriptor, isOptional = true)
        element("ownerUserId", Int.serializer().nullable.descriptor, isOptional = true)
        element("ownerBound", Boolean.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: CartState) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, carts, value.carts)
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.persistenceOwner)
        encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.ownerUserId)
        encodeBooleanElement(descriptor, 3, value.ownerBound)
    }

    override fun deserialize(decoder: Decoder): CartState = decoder.decodeStructure(descriptor) {
        var load = 0
        val v = arrayOfNulls<Any>(4)
        while (true) {
            val i = decodeElementIndex(descriptor)
            if (i == CompositeDecoder.DECODE_DONE) break
            v[i] = when (i) {
                0 -> decodeSerializableElement(descriptor, 0, carts)
                1 -> decodeNullableSerializableElement(descriptor, 1, String.serializer())
                2 -> decodeNullableSerializableElement(descriptor, 2, Int.serializer())
                else -> decodeBooleanElement(descriptor, 3)
            }
            load = load or (1 shl i)
        }
        CartState(load, v[0] as Map<*, *>?, v[1] as String?, v[2] as Int?, v[3] as Boolean? ?: false)
    }
}

class CartStateCompanion {
    fun serializer(): KSerializer<CartState> = CartStateSerializer
}
