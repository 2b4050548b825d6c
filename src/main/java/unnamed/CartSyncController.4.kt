/*
 * Keeps a kiosk's local cart in step with the server cart. resolveRequest fetches the server cart
 * without holding lock. It then checks under lock that the request still matches, and either
 * adopts the response, reports it stale, or reloads the page for a retry. flushPending flushes the
 * current kiosk's pending cart under the same lock and may call syncCart afterwards. mergeCart
 * checks a remote snapshot against the local cart id and publishes the snapshot's id. Every emit
 * copies the current view state, so only the named fields change.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CartSyncController(
    val api: ServerApi,
    val cartStore: CartStore,
    val clock: Function0<Any?>,
    val logStorage: LogStorage,
    val viewState: PersistentStateFlow,
    val flowHandle: FlowHandle,
) {
    var currentPage: KioskIdentity? = null
    var page = 0L
    var running = false
    var hijri: Boolean = false
    var shelf: KioskCartShelf? = null

    /**
     * Serializes the checks and writes in resolveRequest and flushPending; mergeCart does not take
     * it.
     */
    val lock = Mutex()
    val pageLock = Mutex()
    val stateLock = Mutex()
    /**
     * When true, a flushPending that publishes a cart goes on to call syncCart.
     */
    var fetchPages = false
    val pendingItems = LinkedHashMap<Any?, Any?>()

    /** Resolves carts. Prevents stale responses from [ServerApi] overwriting newer states. */
    suspend fun resolveRequest(ah: SelectionRequest): ResolveOutcome {
        // Cancellation is rethrown so the coroutine still stops; any other throwable, from the
        // fetch or the store writes, becomes FAILED.
        return try {
            // The fetch runs before the lock is taken, so a slow server call does not hold lock;
            // the selection check below decides whether the response still applies.
            val response = api.fetchCart()
            lock.withLock {
                // A request that no longer matches returns STALE and writes nothing.
                if (!isMatchingSelection(ah)) {
                    return@withLock ResolveOutcome.STALE
                }

                if (response == null) {
                    // Nothing came back from the server: reload the page and retry later
                    switchPage(ah.kiosk.id)
                    updateState(this, null, null, 5)
                    return@withLock ResolveOutcome.RETRY
                }

                val serverBitmap = response.bitmap
                val kioskId = ah.kiosk.id
                // With updateIndex set, the response is adopted only if its bitmap equals the
                // request's serverBitmap: request "a" with response "a" gives ADOPTED, while
                // response "b" reloads the page and gives RETRY.
                if (ah.updateIndex != null) {
                    if (serverBitmap == ah.serverBitmap) {
                        // Confirm optimistic update
                        val items = buildOrderFromReceipt(response, cartStore.cart(kioskId).items)
                        cartStore.bookState.write(PayloadWrite(kioskId, items, 0))
                        viewState.emit(
                            viewState.state.value.copy(
                                cartId = response.bitmap,
                                pendingChange = null,
                                errorMessage = null,
                            ),
                        )
                        applyResult(response)
                        return@withLock ResolveOutcome.ADOPTED
                    }
                    // Server has diverged from optimistic update
                    switchPage(kioskId)
                    updateState(this, null, null, 5)
                    return@withLock ResolveOutcome.RETRY
                }

                // Reconcile Cart
                if (ah.publishView) {
                    viewState.emit(viewState.state.value.copy(cartId = serverBitmap))
                    return@withLock ResolveOutcome.RETRY
                }

                // Items are rebuilt from the receipt and the current cart items, written, and then
                // pendingChange is cleared.
                val items = buildOrderFromReceipt(response, cartStore.cart(kioskId).items)
                cartStore.bookState.write(PayloadWrite(kioskId, items, 0))
                viewState.emit(viewState.state.value.copy(cartId = response.bitmap, pendingChange = null))
                applyResult(response)
                ResolveOutcome.ADOPTED
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ResolveOutcome.FAILED
        }
    }

    /**
     * Flushes the pending cart of the current kiosk and publishes it, then syncs the kiosk if requested.
     */
    suspend fun flushPending(requestId: Int) {
        var sync = false
        lock.withLock {
            val current = currentPage
            // Skips when no page is current, running is set, the id differs from requestId, or the
            // page fails isCurrentQuery.
            if (current == null || running || current.id != requestId || !isCurrentQuery(current)) {
                return@withLock
            }

            var pendingCartId: String? = null
            // editCart reports the pending cart id through the callback; the store is flushed only
            // when an id was reported, and with no id the method ends here.
            cartStore.editCart(requestId) { pendingCartId = it }
            if (pendingCartId != null) {
                cartStore.bookState.flush()
            }
            val cartId = pendingCartId ?: return@withLock

            pendingItems.clear()
            shelf = null
            viewState.emit(viewState.state.value.copy(cartId = cartId))
            publishState(null, false, LoadState.IDLE, null)
            sync = fetchPages
        }
        // The sync decision is read under lock, but syncCart is called only after the lock is
        // released.
        if (sync) {
            syncCart(requestId)
        }
    }

    /** Merges the remote cart snapshot into the local cart of the given kiosk. */
    suspend fun mergeCart(identity: KioskIdentity, snapshot: CartSnapshot) {
        val requestId = identity.id
        val localCartId = cartStore.cart(requestId).cartId

        // A local id equal to the snapshot cart's bitmap means the cart is already merged.
        // Otherwise a different non-null local id, or no local id alongside local items, throws
        // IllegalStateException via error.
        if (localCartId == snapshot.cart.bitmap) {
            // We already have this cart merged
            cartStore.bookState.write(CartMergeAction(requestId, 2))
        } else {
            if (localCartId != null && localCartId != snapshot.cartId) {
                // The local cart belongs to a different remote cart
                error("KIOSK_CART_RESOLUTION_CONFLICT")
            }
            if (localCartId == null && cartStore.cart(requestId).items.isNotEmpty()) {
                // We have items and the server knows an unrelated cart
                error("KIOSK_CART_RESOLUTION_LOCAL_ITEMS_CONFLICT")
            }
        }

        val state = viewState.state
        // Emits only when cartId differs or a conflict is set, and clears the error and conflict
        // together.
        if (state.value.cartId != snapshot.cartId || state.value.conflict != null) {
            viewState.emit(state.value.copy(cartId = snapshot.cartId, errorMessage = null, conflict = null))
        }
        publishState(null, true, LoadState.IDLE, null)
    }
}
