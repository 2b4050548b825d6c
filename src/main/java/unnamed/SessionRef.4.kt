package unnamed

import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the current cart and its id, and ties visits, visitor resets and session conflicts to the
 * persisted sync record in cacheStateHolder.
 */
class SessionRef(
    val fetcher: () -> PageApi?,
    val cartStore: EventBus,
    val scope: CoroutineScope,
    val reloadCartBlock: (Cache) -> Unit,
    val backoffRetry: (Cache, Long) -> Unit,
    val persist: () -> Unit,
    val timeoutMillis: Long,
    val cacheStateHolder: PersistentStateFlow<StoredKioskCartSync>,
    val scope2: MutableStateFlow<ViewState>,
    val errorHandler: CancellationHandler,
) {
    /**
     * beginVisit takes cleanupMutex and then this lock, and updateSession takes cleanupJob and
     * then this lock. Neither outer lock is ever taken while this one is held, so the nesting
     * order stays the same everywhere.
     */
    val mutex = Mutex()
    val cleanupJob = Mutex()
    val cleanupMutex = Mutex()

    var cart: Cache? = null
    var cartId: String? = null
    var active = false
    var pendingJob: Job? = null
    /**
     * Every method here that replaces the cart or rotates desiredCartId clears this map.
     */
    val entries = LinkedHashMap<String, Pair<CheckoutResolution, Long>>()
    /**
     * Bumped only when updateSession really changes the cart or id. schedulePendingJob captures it
     * at launch, so backoffRetry gets the version that was current when it was scheduled.
     */
    var cartVersion: Long = 0
    var loading = false
    var busy = false

    /**
     * Only an IllegalArgumentException from validate turns into false, and it does so before mutex
     * is taken. Any other exception propagates.
     */
    suspend fun beginVisit(reference: DeviceInfo): Boolean = cleanupMutex.withLock {
        try {
            reference.validate()
        } catch (_: IllegalArgumentException) {
            return false
        }
        mutex.withLock {
            val currentCart = cart ?: return false
            // Refuses the visit with false if there is no cart, while busy, or while the cart is
            // not ready.
            if (busy || !isCartReady(currentCart)) return false
            val state = cacheStateHolder.stateFlow.value
            // A stored resolution is reused only if its reference equals the given one. Otherwise
            // a new one with a fresh request id is persisted before resolveCart, so repeated
            // visits with the same reference keep the same id.
            val checkout = state.lastCheckoutResolution
                ?.takeIf { resolution -> resolution.reference == reference }
                ?: CheckoutResolution(reference, CardUtils.requestId().toString()).also { resolution ->
                    cacheStateHolder.setValueSuspend(state.copy(lastCheckoutResolution = resolution))
                }
            resolveCart(currentCart, checkout)
            return true
        }
    }

    suspend fun clearSession(reason: Int): Any? {
        val evacuatedCart = cartStore.entryFor(reason).items
        // An entry with no items is left untouched and null is returned.
        if (evacuatedCart.isEmpty()) return null
        cartStore.putEntry(reason, ClearCode(4))
        // Saves immediately, so the ClearCode(4) entry is stored before restoreSlot runs.
        cartStore.store.saveNow()
        return restoreSlot(reason)
    }

    suspend fun handleSessionConflict(sync: PreparedKioskCartSync): Boolean {
        mutex.withLock {
            // When ownsSession rejects the sync, nothing is cleared or rotated.
            if (!ownsSession(sync)) return false
            entries.clear()
            cartStore.evict(sync.owner.ownerGeneration)
            cacheStateHolder.setValueSuspend(
                cacheStateHolder.stateFlow.value.copy(
                    desiredCartId = CardUtils.requestId().toString(),
                    pendingRotation = RotationReason.ANALYTICS_SESSION_CONFLICT,
                ),
            )
            postLoadStatus(this, null, null, 5)
            return true
        }
    }

    suspend fun resetVisitor(confirmedGeneration: Int, closedCartId: String?, version: Int) {
        mutex.withLock {
            val currentCart = cart ?: return
            // These returns leave resetVisitor itself, because withLock is inline, so the
            // restoreSlot launch below is skipped too.
            if (busy || currentCart.slot != confirmedGeneration || !isCartReady(currentCart)) return
            val previous = scope2.value.reference
            if (closedCartId != null) {
                // Status 13 is posted only when a closed id is given and an existing reference
                // differs in deviceId or version. A null reference posts nothing.
                if (previous != null && (previous.deviceId != closedCartId || previous.version != version)) {
                    postLoadStatus(this, null, null, 13)
                }
            }
            entries.clear()
            cacheStateHolder.setValueSuspend(
                cacheStateHolder.stateFlow.value.copy(
                    desiredCartId = CardUtils.requestId().toString(),
                    pendingRotation = RotationReason.VISITOR_RESET,
                ),
            )
            updateState(null, false, LoadStatus.IDLE, null)
        }
        // Launched after the lock is released, and only while active.
        if (active) scope.launch { restoreSlot(confirmedGeneration) }
    }

    fun schedulePendingJob() {
        val job = pendingJob
        // Starts backoffRetry only if no pending job is still running, the holder is not busy, it
        // is active and a cart exists. Otherwise it does nothing.
        if ((job == null || !job.isActive) && !busy && active) {
            val currentCart = cart
            if (currentCart != null) {
                val version = cartVersion
                pendingJob = scope.launch { backoffRetry(currentCart, version) }
            }
        }
    }

    suspend fun updateSession(newCart: Cache?, newCartId: String?) {
        cleanupJob.withLock {
            mutex.withLock {
                if (busy) return
                // A cart only counts together with a non-blank id.
                val nextCart = newCart.takeIf { it != null && !newCartId.isNullOrBlank() }
                // The id survives only with the cart. A cart given with id "  " becomes a null
                // cart and a null id.
                val nextCartId = newCartId.takeIf { nextCart != null }
                // An unchanged pair returns early, without bumping cartVersion or cancelling the
                // pending job.
                if (cart == nextCart && cartId == nextCartId) return
                cartVersion++
                entries.clear()
                pendingJob?.cancel()
                pendingJob = null
                cart = nextCart
                cartId = nextCartId
                if (nextCart == null) {
                    cacheStateHolder.persist()
                    scope2.value = ViewState()
                    return
                }
                val singleCart = nextCart
                val state = cacheStateHolder.stateFlow.value
                // A different kiosk or credential replaces the whole stored record rather than
                // copying it.
                if (state.ownerKioskId != singleCart.kioskId || state.ownerCredentialId != nextCartId) {
                    cacheStateHolder.setValueSuspend(
                        StoredKioskCartSync(
                            ownerKioskId = singleCart.kioskId,
                            ownerCredentialId = nextCartId,
                            desiredCartId = CardUtils.requestId().toString(),
                        ),
                    )
                }
                val resolution = cacheStateHolder.stateFlow.value.lastCheckoutResolution
                if (resolution != null) {
                    resolveCart(singleCart, resolution)
                }
                // The status is RESTORING while active and IDLE otherwise, matching whether the
                // reload below is launched.
                postLoadStatus(this, if (active) LoadStatus.RESTORING else LoadStatus.IDLE, null, 1)
                if (active) scope.launch { reloadCartBlock(singleCart) }
            }
        }
    }

    /**
     * Does the evict-and-rotate work of handleSessionConflict, but without taking mutex and
     * without setting pendingRotation.
     */
    suspend fun resetState(i: Int) {
        entries.clear()
        cartStore.evict(i)
        cacheStateHolder.setValueSuspend(
            cacheStateHolder.stateFlow.value.copy(
                desiredCartId = CardUtils.requestId().toString(),
            ),
        )
    }
}
