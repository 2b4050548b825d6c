/*
 * Coordinates a kiosk cart session across a page store, a persisted session state flow and an
 * observable page state. Most handlers hold `lock` while they read or change `cart`, `closed`,
 * `pendingItems` and `activeSession`. endSession takes `pageLock` first and setSessionIdentity
 * takes `fulfillMutex` first, each before `lock`. Nothing proceeds until setSessionIdentity sets
 * `cart`, because the other handlers return early while it is null. Reset paths clear pending
 * items, drop the active session and emit a fresh random request id into cartStore2.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Cart sync controller: handlers for ending a session, refreshing a page,
// handling a session conflict, resetting the visitor, scheduling a refresh,
// setting the session identity and switching pages, plus the state they share.
class CartSyncController(
    val api: ServerApi,
    val cartStore: LogStorage,
    val scope: CoroutineContextHolder,
    val cartLock: Function2<Any?, Any?, Any?>,
    val cartEvents: Function0<Any?>,
    val cartListener: CartListener,
    val backupStore: Function2<Any?, Any?, Any?>,
    val cartStore2: PersistentStateFlow,
    val pageState: MutableStateFlow<CartState2>,
    val bookState: FlowHandle,
    val lock: Mutex,
    val fulfillMutex: Mutex,
    val pageLock: Mutex,
    val pendingItems: LinkedHashMap<Any, Any>,
) {
    /**
     * Identity set only by setSessionIdentity. While it is null, endSession, resetVisitor and
     * scheduleRefresh do nothing.
     */
    var cart: KioskIdentity? = null
    var pendingKey: String? = null

    /**
     * Incremented on every real identity change, and captured by scheduleRefresh when it launches
     * a job.
     */
    var generation: Long = 0
    var closed = false

    var refreshJob: Job? = null
    var dirty = false
    var lastFetchTime = 0L
    var activeSession: KioskCartShelf? = null
    var active = false

    /**
     * Returns false if the page fails validation, no identity is set, the controller is closed or
     * isCurrentQuery rejects the key. Otherwise it merges the cart into the page's session and
     * returns true.
     */
    suspend fun endSession(page: Page): Boolean = pageLock.withLock {
        try {
            page.validate()
        } catch (e: IllegalArgumentException) {
            return false
        }
        lock.withLock {
            val key = cart ?: return false
            if (closed || !isCurrentQuery(key)) return false

            val sessionState = cartStore2.state.value
            // The stored session is reused only while it belongs to this page.
            var currentSession = sessionState.session?.takeIf { it.page == page }
            if (currentSession == null) {
                // A page without a matching stored session gets a new PageSession with a random
                // id, which is emitted before the merge.
                currentSession = PageSession(page, BoundsUtils.randomId().toString())
                cartStore2.emit(sessionState.copy(session = currentSession))
            }
            mergeCart(key, currentSession)
            return true
        }
    }

    suspend fun refreshPage(ticketNumber: Int): Any? {
        val store = cartStore
        // Returns null when the page has no items, leaving the store untouched. Otherwise the
        // update is flushed before the page is awaited.
        if (store.getPage(ticketNumber).items.isEmpty()) return null
        store.updatePage(ticketNumber, ActionSwitch(19))
        (store.stateHolder as PersistentStateFlow).flush()
        return awaitPage(ticketNumber)
    }

    suspend fun handleSessionConflict(request: SelectionRequest): Boolean {
        lock.withLock {
            // A selection that does not match returns false and leaves all state unchanged.
            if (!isMatchingSelection(request)) return false
            pendingItems.clear()
            activeSession = null
            cartStore.selectCompany(request.identity.companyId)
            cartStore2.emit(
                cartStore2.state.value.copy(
                    requestId = BoundsUtils.randomId().toString(),
                    reason = SearchParams.ANALYTICS_SESSION_CONFLICT
                )
            )
            updateState(null, null)
            return true
        }
    }

    suspend fun resetVisitor(companyId: Int, kioskId: String?, selectedIndex: Int) {
        lock.withLock {
            val key = cart ?: return
            // These returns leave the whole function, not just the lock block, so a failed guard
            // also skips the reset step launched below.
            if (closed || key.companyId != companyId || !isCurrentQuery(key)) return
            val session = pageState.value.page
            // Page state is cleared only when both kioskId and a page are present and either
            // differs. For example, the same kiosk with selected index 2 against 3 clears it.
            if (kioskId != null && session != null) {
                if (session.kioskId != kioskId || session.selectedIndex != selectedIndex) {
                    updateState(null, null)
                }
            }
            pendingItems.clear()
            activeSession = null
            cartStore2.emit(
                cartStore2.state.value.copy(
                    requestId = BoundsUtils.randomId().toString(),
                    reason = SearchParams.VISITOR_RESET
                )
            )
            publishState(null, false, RestoreState.IDLE, null)
        }
        // Launched after `lock` is released, and only when the guards above passed.
        if (active) {
            scope.launch(block = ResetVisitorStep(this, companyId, 1))
        }
    }

    fun scheduleRefresh() {
        val current = refreshJob
        // A refresh starts only if no job is running, the controller is open and active, and an
        // identity is set.
        if (current?.isActive != true && !closed && active) {
            cart?.let {
                val idx = generation
                refreshJob = scope.launch(block = ScheduledRefresh(this, it, idx))
            }
        }
    }

    suspend fun setSessionIdentity(identity: KioskIdentity?, visitSessionId: String?) {
        fulfillMutex.withLock {
            lock.withLock {
                if (closed) return@withLock
                // An identity only counts together with a non-blank session id.
                val finalIdentity = if (identity == null && visitSessionId == null ||
                    identity != null && visitSessionId != null && visitSessionId.isNotBlank()
                ) {
                    identity
                } else null

                val finalSessionId = if (finalIdentity != null) visitSessionId else null
                val stateSessionId = finalIdentity

                // Repeating the same identity and session id is a no-op: generation stays the same
                // and the running refresh keeps going.
                if (cart == stateSessionId && pendingKey == finalSessionId) return@withLock

                generation += 1
                pendingItems.clear()
                activeSession = null
                refreshJob?.cancel()
                refreshJob = null
                cart = stateSessionId
                pendingKey = finalSessionId

                // A null identity saves cartStore2, resets pageState to a default CartState2 and
                // launches no step.
                if (stateSessionId == null) {
                    cartStore2.save()
                    pageState.value = CartState2()
                    return@withLock
                }

                val companyId = stateSessionId.kioskId
                val currentSession = cartStore2.state.value
                // cartStore2 gets a new SearchState only when the kiosk id or session id differs
                // from the stored ones.
                if (!(currentSession.kioskId == companyId && currentSession.sessionId == finalSessionId)) {
                    cartStore2.emit(
                        SearchState(companyId, finalSessionId, BoundsUtils.randomId().toString())
                    )
                }
                val pageSession = cartStore2.state.value.session
                if (pageSession != null) mergeCart(stateSessionId, pageSession)
                // RESTORING is set only when active, which is also the only case in which
                // ConfigRefreshStep is launched.
                updateState(if (active) RestoreState.RESTORING else RestoreState.IDLE, null)

                if (active) {
                    scope.launch(block = ConfigRefreshStep(this, stateSessionId, 1))
                }
            }
        }
    }

    /**
     * Does the same clearing and company selection as handleSessionConflict, but without `lock`,
     * without a reason on the emitted state, and without resetting page state.
     */
    suspend fun switchPage(companyId: Int) {
        pendingItems.clear()
        activeSession = null
        cartStore.selectCompany(companyId)
        cartStore2.emit(cartStore2.state.value.copy(requestId = BoundsUtils.randomId().toString()))
    }
}
