/*
 * Reconciles the remote cart returned by fetcher.getCart with the cart cached in CartRepository,
 * and mirrors the result into cacheStateHolder and this session's own state. Each method makes its
 * decisions while holding mutex, so the checks and writes on the shared fields happen together.
 * processRequest fetches first and only then locks and checks that the request is still pending.
 * reloadCart detaches the active request's remote cart and may fetch it again after releasing the
 * lock. resolveCart rejects conflicting resolutions before it records the resolved cart id.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionRef internal constructor(
    private val fetcher: PageApi,
    private val dispatcher: ContentLambda,
    private val scope: Function0<Any?>,
    internal val timeoutMs: Long,
    internal val cache: CartRepository
) {
    private val mutex = Mutex()
    private val stateFlow = MutableStateFlow(PageRequest())
    private val entries = LinkedHashMap<Any?, Any?>()
    private var latestRequestId = 0L
    private var latestCartId: String? = null
    private var activeRequest: Cache? = null
    private var paused = false
    private var reloadRequested = false
    internal val cacheStateHolder = StateHolder(scope)
    internal val cleanupMutex = Mutex()
    internal val syncMutex = Mutex()

    /**
     * The network fetch runs before the lock is taken. A response that no longer matches the
     * pending request yields STALE and changes nothing.
     */
    suspend fun processRequest(rh: PreparedKioskCartSync): RequestOutcome {
        return try {
            val uo = fetcher.getCart()
            mutex.withLock {
                if (!matchesPendingRequest(rh)) {
                    return@withLock RequestOutcome.STALE
                }

                // A missing remote cart clears the owner's local cart and resets state, so the
                // caller receives RETRY.
                if (uo == null) {
                    clearLocalCart(rh.owner.id)
                    resetState()
                    return@withLock RequestOutcome.RETRY
                }

                // When rh carries items, the remote cart is adopted only if its id equals
                // desiredCartId. For example, with a desired id "A" and a remote id "B", the local
                // cart is cleared and the result is RETRY.
                if (rh.items != null) {
                    if (uo.id == rh.desiredCartId) {
                        val id = rh.owner.id
                        cache.stateHolder.dispatch(CartUpdate(id, mergeItems(uo, cache.cartOf(id).items), 0))
                        cacheStateHolder.update(
                            cacheStateHolder.state.value.copy(cartId = uo.id, detail = null, notice = null)
                        )
                        applyResult(uo)
                        return@withLock RequestOutcome.ADOPTED
                    }
                    clearLocalCart(rh.owner.id)
                    resetState()
                    return@withLock RequestOutcome.RETRY
                }

                if (rh.hasLocalIntent) {
                    // Only the remote cart id is taken over; the sync is retried
                    cacheStateHolder.update(cacheStateHolder.state.value.copy(cartId = uo.id))
                    return@withLock RequestOutcome.RETRY
                }

                // With no items and no local intent, the remote items are merged into the cache.
                // Unlike the items branch, the existing notice is kept.
                val id = rh.owner.id
                cache.stateHolder.dispatch(CartUpdate(id, mergeItems(uo, cache.cartOf(id).items), 0))
                cacheStateHolder.update(cacheStateHolder.state.value.copy(cartId = uo.id, detail = null))
                applyResult(uo)
                RequestOutcome.ADOPTED
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RequestOutcome.FAILED
        }
    }

    /**
     * This does nothing unless the active request has id i, is not paused and is still current.
     * The lock returns reloadRequested, and the fetch runs after the lock is released.
     */
    suspend fun reloadCart(i: Int) {
        val reload = mutex.withLock {
            val o = activeRequest
            if (o == null || paused || o.id != i || !isCurrentRequest(o)) return@withLock false
            var detachedCartId: String? = null
            cache.editCart(i) { entry ->
                detachedCartId = entry.remoteCartId
            }
            if (detachedCartId != null) {
                cache.stateHolder.refresh()
            }
            // If the cached entry had no remote cart id, no state is changed and no reload
            // follows.
            val cartId = detachedCartId ?: return@withLock false
            entries.clear()
            cacheStateHolder.update(cacheStateHolder.state.value.copy(cartId = cartId))
            updateState(
                cart = null,
                active = false,
                loadStatus = LoadStatus.IDLE,
                errorUi = null
            )
            reloadRequested
        }
        if (reload) {
            fetchCart(i)
        }
    }

    suspend fun resolveCart(ri: Cache, x: CartResolution) {
        val id = ri.id
        val y = cache.cartOf(id).remoteCartId
        // Matching the source id dispatches CartEvent with code 2. Otherwise error throws
        // IllegalStateException when the cache holds a different remote id, or holds local items
        // without one.
        if (y == x.source.id) {
            cache.stateHolder.dispatch(CartEvent(id, 2))
        } else {
            if (y != null && y != x.cartId) {
                error("KIOSK_CART_RESOLUTION_CONFLICT")
            }
            if (y == null && cache.cartOf(id).items.isNotEmpty()) {
                error("KIOSK_CART_RESOLUTION_LOCAL_ITEMS_CONFLICT")
            }
        }
        val state = cacheStateHolder.state
        // The update is skipped when the cart id already matches and no error is set.
        if (state.value.cartId != x.cartId || state.value.error != null) {
            cacheStateHolder.update(state.value.copy(cartId = x.cartId, notice = null, error = null))
        }
        updateState(
            cart = null,
            active = true,
            loadStatus = LoadStatus.IDLE,
            errorUi = null
        )
    }
}
