/*
 * Keeps one cached device page in step with the current session and pushes the result into a
 * shared view state flow. prefetchPage takes a snapshot of the cart, generation, shown device and
 * page revision under mutex. It then fetches with no lock held, relocks, and commits only if
 * isPendingCurrent still matches that snapshot. The read-only checks isPageCached, peekPage and
 * isCurrentRequest compare against the session store's account, session key and device key without
 * locking. publishState builds each ViewState from the cart field as it stands at the time of the
 * call.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionRef(
    val fetcher: PageApi,
    val registry: PageRegistry,
    val scope: CoroutineScope,
    val cacheContainer: CacheContainer,
    val eventBus: EventBus,
    val eventSink: CacheManager,
    val timeoutMillis: Long,
    val session: SessionStore,
    val uiState: MutableStateFlow<ViewState>,
    val prefetcher: Prefetcher,
) {
    var cart: Cache? = null
    var sessionKey: String? = null
    /**
     * Captured in each PendingState snapshot; a commit is dropped if this value differs from the
     * captured one.
     */
    var prefetchGeneration: Long = 0
    var busy = false
    var stale = false
    var active = false

    /**
     * Guards cart, prefetchGeneration and the flags during the snapshot and commit steps of a
     * prefetch; it is released during the network fetch.
     */
    val mutex = Mutex()
    /**
     * Held for a whole prefetchPage call, so prefetches run one at a time, while mutex stays free
     * between their two locked steps.
     */
    val cleanupMutex = Mutex()
    val cleanupJob = Mutex()

    /**
     * Fetches fresh device data for [pageIndex] and stores it when the request is still current.
     *
     * Returns `true` when the fetched data was stored.
     */
    suspend fun prefetchPage(pageIndex: Int): Boolean =
        cleanupMutex.withLock {
            // The snapshot is null, and the call returns false, unless a cart exists for
            // pageIndex, a device is shown, busy is false, active is true and the cart still
            // belongs to the session.
            val sync =
                mutex.withLock {
                    val c = cart
                    if (c != null) {
                        val state = uiState.value.device
                        if (state != null &&
                            !busy && active && c.pageIndex == pageIndex && isCurrentRequest(c)
                        ) {
                            val generation = prefetchGeneration
                            val page = registry.syncEvents(pageIndex)
                            // The revision read here, not one read after the fetch, is the one
                            // commit receives.
                            PendingState(c, generation, state, page.revision)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } ?: return@withLock false

            // Any failure other than cancellation is treated as "nothing fetched".
            val fetched =
                try {
                    fetcher.fetch()
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the scope still stops the coroutine instead of
                    // being reported as a plain false.
                    throw e
                } catch (e: Throwable) {
                    null
                }

            // A fetch for a device key other than the snapshot's is discarded; snapshot key A and
            // fetched key B give false.
            if (fetched == null || fetched.key != sync.device.key) return@withLock false

            mutex.withLock {
                // Any change during the fetch to the cart, generation, busy, active, session or
                // shown device makes this false, and the fetched data is dropped.
                if (isPendingCurrent(sync)) {
                    // Items are reread under the lock so the merge uses the page's latest item
                    // list.
                    val merged = buildPageState(fetched, registry.syncEvents(pageIndex).items)
                    val revision = sync.revision
                    val stored = registry.commit(pageIndex, merged, revision)
                    // Only a stored commit notifies the session store and publishes the fetched
                    // device as synced.
                    if (stored) {
                        (registry.sessionStore as SessionStore).notifyChanged()
                        applyFetched(fetched)
                    }
                    stored
                } else {
                    false
                }
            }
        }

    /** Returns `true` when [pageIndex] is already cached for the current cart and session. */
    fun isPageCached(pageIndex: Int): Boolean {
        // Read without taking mutex, so the answer can be out of date by the time the caller acts
        // on it.
        val activeRequest = cart
        if (activeRequest != null && !busy && active && activeRequest.pageIndex == pageIndex &&
            isCurrentRequest(activeRequest)
        ) {
            val c = session.state.value
            if (!c.loading && c.error == null) {
                val uiReadyForSameCart = uiState.value.synced
                if (uiReadyForSameCart) {
                    if (!registry.syncEvents(pageIndex).reader &&
                        registry.syncEvents(pageIndex).scrollDelta.isEmpty()
                    ) {
                        val requestedState = uiState.value.device
                        val key = registry.syncEvents(pageIndex).key
                        val etag = registry.syncEvents(pageIndex).etag
                        // With no device requested, the page counts as cached only when it has no
                        // key and etag 0. Otherwise key, version and the session's device key must
                        // all agree: requested key K version 3, registry key K etag 3 and session
                        // key K give true.
                        val matches =
                            if (requestedState == null) {
                                key == null && etag == 0
                            } else {
                                requestedState.key == key && requestedState.version == etag && c.deviceKey == key
                            }
                        if (matches) return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Checks a prefetch snapshot against live state; cart and device are compared with equals.
     */
    fun isPendingCurrent(pending: PendingState): Boolean =
        !busy && active && cart == pending.cart && prefetchGeneration == pending.generation &&
            isCurrentRequest(pending.cart) && uiState.value.device == pending.device

    /**
     * Like isPendingCurrent, but matches the session's device key instead of the displayed device.
     */
    fun isRequestCurrent(request: RequestState): Boolean =
        !busy && active && cart == request.cart && prefetchGeneration == request.generation &&
            isCurrentRequest(request.cart) && session.state.value.deviceKey == request.deviceKey

    /** Synchronously returns cached data for [pageIndex], or null if not available. */
    fun peekPage(pageIndex: Int): DeviceInfo? {
        // The flow is read once so cart, device and synced come from the same ViewState; the cart
        // checked is the one stored in that state, not the cart field.
        val tick = uiState.value
        if (!busy && active) {
            val c = tick.cart
            if (c != null && c.pageIndex == pageIndex) {
                val device = tick.device
                if (device != null && tick.synced) {
                    return device
                }
            }
        }
        return null
    }

    fun launchPrefetch(pageIndex: Int) {
        // UNDISPATCHED runs prefetchPage on the caller's thread until its first suspension; the
        // Boolean result is discarded.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { prefetchPage(pageIndex) }
    }

    fun isCurrentRequest(request: Cache): Boolean {
        val session = this.session
        val accountId = session.state.value.accountId
        val requestAccountId = request.accountId
        // Both account ids must be non-null and equal, and the store's session key must equal this
        // instance's sessionKey, which also holds when both are null.
        if (accountId != null && accountId == requestAccountId && session.state.value.sessionKey == sessionKey) {
            val deviceKey = session.state.value.deviceKey
            // A null or blank device key makes the request not current.
            if (deviceKey != null && !deviceKey.isBlank()) {
                return true
            }
        }
        return false
    }

    /** Returns the synced device for [pageIndex] once the page has been confirmed, or null. */
    suspend fun loadCachedDevice(pageIndex: Int): DeviceInfo? {
        // An empty page returns null right away without calling awaitSync.
        if (registry.syncEvents(pageIndex).items.isEmpty()) return null
        if (!awaitSync(pageIndex)) return null
        // Reading under mutex means this check cannot interleave with prefetchPage's commit step,
        // which publishes under the same lock.
        return mutex.withLock {
            val device = uiState.value.device
            if (device != null && uiState.value.synced) {
                val c = cart
                if (c != null && c.pageIndex == pageIndex) {
                    return@withLock device
                }
            }
            null
        }
    }

    fun applyFetched(fetched: FetchedDevice) {
        // validate runs before publishState, so the view state is replaced only after it returns.
        val device = DeviceInfo(fetched.key, fetched.version)
        device.validate()
        publishState(device, true, LoadStatus.IDLE, null)
        this.stale = false
    }

    fun publishState(device: DeviceInfo?, synced: Boolean, status: LoadStatus, message: String?) {
        // The new state takes whatever cart holds right now, not a cart passed in by the caller.
        val state = ViewState(cart, device, synced, status, message)
        uiState.value = state
    }
}
