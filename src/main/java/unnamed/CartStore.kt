/*
 * The kiosk's local carts, one CompanyCart per company, persisted under the store's key. A local edit
 * replaces the items, bumps localMutationRevision and marks the cart for sync (syncDirty); the cart
 * sync (CartSyncController) writes the server's answer back only while the revision it captured is
 * still the cart's, so an edit made during a server call is never overwritten.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Suppress("UNCHECKED_CAST")
class CartStore(store: PreferenceStore, scope: CoroutineScope, key: String) {
    val carts: PersistentStateFlow<Map<Int, CompanyCart>> =
        PersistentStateFlow(MapSerializer(Int.serializer(), CompanyCartSerializer.INSTANCE as KSerializer<CompanyCart>), emptyMap<Int, CompanyCart>()).also {
            it.persistence = PersistenceConfig(store, key, 2, scope)
            it.rehydrate()
        }

    /** The sync that this store asks to run after a local edit. */
    var controller: CartSyncController? = null

    /** The session credential the carts belong to ("kiosk:<id>:credential:<credential>"); KioskSessionManager sets it on bind. */
    var scopeKey: String? = null

    fun switchCredential(key: String?) {
        scopeKey = key
    }

    /** A new session revision or an unbind: no cart and no owner are kept. */
    fun resetCarts() {
        carts.update(emptyMap())
        scopeKey = null
    }

    fun cartFor(companyId: Int): CompanyCart = carts.value[companyId] ?: EMPTY

    private fun put(companyId: Int, cart: CompanyCart) {
        carts.update(carts.value + (companyId to cart))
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
    ) = CompanyCart(
        0x3FFF, cartId, cartVersion, fulfillmentMode, tableNumber, tableLocator, items, totalAmountMinor, currency,
        canCheckout, issues, syncDirty, tableNumberSyncDirty, pendingClear, revision
    )

    companion object {
        val EMPTY = CompanyCart(0, null, 0, null, null, null, emptyList<CartItem>(), 0L, null, false, emptyList<Any>(), false, false, emptyList<String>(), 0L)
    }
}
