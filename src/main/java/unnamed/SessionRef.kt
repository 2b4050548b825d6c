/*
 * Keeps one kiosk's cart in step with the server and exposes the result as a read-only state flow.
 * A sync has two phases. It first takes a snapshot of the local cart and its revision under the
 * state lock. It then makes the server call while holding only the sync lock, and re-checks and
 * commits the result under the state lock. If the commit loses a race with a local change, or the
 * call fails, a refresh runs after both locks are released. The persisted part of the sync state
 * lives in a store keyed by the kiosk.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

class SessionRef(
    val client: PageApi,
    val cache: CartRepository,
    storage: KeyValueStore,
    val scope: CoroutineScope,
    kioskKey: String,
    val sessionReference: Notifier,
    val dispatcher: Function0<Any?>,
    val eventSink: ContentLambda,
    val idMap: Notifier,
) {
    var cart: Connection.CheckoutSignificantModification? = null
    var pendingCartId: String? = null
    var lastSyncAt = 0L
    var paused = false
    var syncJob: Job? = null
    var recovering = false

    val timeoutMillis = 2_000L
    /**
     * The storage key lowercases kioskKey, so kiosk keys differing only in case share one stored
     * entry.
     */
    val stateHolder = StateHolder(
        serializer = StoredKioskCartSync.serializer(),
        defaultValue = StoredKioskCartSync(),
    ).apply {
        persistence = PersistentStorage(
            key = "kiosk.cart-sync.${kioskKey.lowercase()}.v1",
            store = storage,
            scope = scope,
            version = 3,
        )
        rehydrate()
    }

    val _state = MutableStateFlow(KioskCartState())
    val state: StateFlow<KioskCartState> = _state.asStateFlow()
    val stateMutex = Mutex()
    /**
     * syncMutex allows one sync at a time. stateMutex guards the fields and flow and is never held
     * across the network call.
     */
    val syncMutex = Mutex()
    val refreshMutex = Mutex()
    var active = true
    val pendingSyncs = LinkedHashMap<Any?, Any?>()

    init {
        // Registers this session on the repository as soon as it is constructed.
        cache.syncSession = this
    }

    /**
     * Timeouts, rate limits and server errors count as retryable: 429 or 503 gives true, while 404
     * gives false.
     */
    fun isRetryable(error: Throwable): Boolean = when (error) {
        is PipelineException -> true
        is ApiException -> error.code == 408 || error.code == 429 || error.code >= 500
        else -> false
    }

    suspend fun syncCart(
        sessionId: Int,
        fulfillmentMode: FulfillmentMode,
    ): Boolean {
        var needsRefresh = false
        val synced = syncMutex.withLock {
            val pending = stateMutex.withLock {
                val current = cart ?: return@withLock null
                val serverCart = _state.value.cart ?: return@withLock null
                if (paused || !active || current.sessionId != sessionId || !isCurrentRequest(current)) {
                    return@withLock null
                }
                // This revision is passed to replaceSnapshot later, so local edits made during the
                // request are not overwritten.
                val revision = cache.snapshot(sessionId).revision
                updateState(_state.value.cart, false, LoadStatus.SYNCHRONIZING, null)
                PendingCart(current, lastSyncAt, serverCart, revision)
            } ?: return@withLock false
            try {
                val result = client.fetchClientCart(pending.cart, fulfillmentMode)
                if (result.id != pending.cart.id) error("KIOSK_FULFILLMENT_MODE_CART_ID_MISMATCH")
                // The server must bump the version by exactly one: a cart sent at version 7 must
                // come back as 8.
                if (result.version != pending.cart.version + 1) error("KIOSK_FULFILLMENT_MODE_CART_VERSION_MISMATCH")
                if (result.fulfillmentMode.value != fulfillmentMode.value) error("KIOSK_FULFILLMENT_MODE_MISMATCH")
                stateMutex.withLock {
                    // Drops the result if the session, cart or pause state changed while the
                    // request was in flight.
                    if (!isStillCurrent(pending)) return@withLock false
                    val snapshot = mergeCartResult(result, cache.snapshot(sessionId).items)
                    // Only replaces the local snapshot if it still has the revision the request started from.
                    val replaced = cache.replaceSnapshot(sessionId, snapshot, pending.revision)
                    if (!replaced) {
                        needsRefresh = true
                        // Re-emits the current state unchanged and leaves reconciliation to the
                        // refresh that follows.
                        updateState(_state.value.cart, false, _state.value.loadState, _state.value.error)
                        return@withLock false
                    }
                    cache.cartStore.reset()
                    stateHolder.update(
                        stateHolder.state.value.copy(cartId = result.id, pendingMode = null, pendingError = null)
                    )
                    applyResult(result)
                    true
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it is not turned into a user-facing error state.
                throw e
            } catch (e: Throwable) {
                // Retryable failures and concurrent cart changes are not reported to the user.
                val expected = isRetryable(e) || (e as? ApiException)?.reason == "CART_CHANGED"
                stateMutex.withLock {
                    if (isStillCurrent(pending)) {
                        needsRefresh = true
                        updateState(_state.value.cart, false, LoadStatus.IDLE, if (expected) null else describeError(e))
                    }
                }
                false
            }
        }
        // The refresh runs outside both mutexes, and its outcome replaces the sync result.
        if (!needsRefresh || !active) return synced
        return tryRefresh(sessionId)
    }

    suspend fun refreshIfStale(token: Int, pageId: String, version: Int) {
        val staleState = _state.value
        val stale = staleState.cart
        // Only a cart with the same id but a different version is stale: a stored version 4 and an
        // incoming 5 proceed, while 5 and 5 stop here.
        if (stale == null || stale.id != pageId || stale.version == version) return
        if (prefetchPage(token) || !active) return
        tryRefresh(token)
    }
}
