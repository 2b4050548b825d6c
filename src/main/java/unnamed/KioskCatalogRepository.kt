/*
 * Keeps the kiosk's catalog in a StateFlow. It loads the catalog from the server API for the
 * current kiosk connection and locale, and reloads it when realtime events arrive. Each change of
 * connection or locale, and each event-driven refresh, bumps a generation counter under `mutex`.
 * loadCatalog copies connection, generation and locale into a RefreshRequest, fetches without
 * `mutex`, and applies the answer only if isCurrent still matches, so a response overtaken by a
 * later change is dropped. Nothing loads until setSource supplies a non-null connection, and
 * `closed` and `enabled` gate every load path.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class KioskCatalogRepository(
    private val api: ServerApi,
    val eventBus: RealtimeClient,
    val scope: CoroutineScope,
    defaultLocale: String,
) {
    /**
     * Null means no kiosk: refreshes, locale switches and scheduled reloads all do nothing while
     * it is null.
     */
    internal var currentConnection: KioskIdentity? = null
    /**
     * True only after switchLocale picks a locale; loadCatalog then requires the server to answer
     * in exactly that locale, and a successful apply clears it.
     */
    private var pendingLocale = false
    /**
     * A load whose request carries an older value than this is discarded by isCurrent.
     */
    var generation = 0L
    var closed = false
    /**
     * Subscription for the current kiosk's channel; setSource removes channelListener and
     * unsubscribes it before switching connections.
     */
    var companyReservation: RealtimeSubscription? = null
    /**
     * At most one retry load; scheduleRefresh starts a new one only when this is null or no longer
     * active.
     */
    var refreshJob: Job? = null
    /**
     * Guards connection, locale, generation and state updates, and is never held across the
     * network call.
     */
    internal val mutex = Mutex()
    /**
     * Held for a whole loadCatalog, so a second load waits until the first has applied or dropped
     * its result.
     */
    private val refreshMutex = Mutex()
    internal val state = MutableStateFlow(CacheMonitorState())

    public val stateFlow: StateFlow<CacheMonitorState> = state.asStateFlow()

    private val defaultLocale: String = normalizeLocale(defaultLocale)
    private var currentLocale: String = this.defaultLocale
    var enabled = true

    /**
     * Both listeners ignore the envelope's contents and only trigger a refresh.
     */
    val catalogChangedListener: (RealtimeEnvelope) -> Unit = { refreshForCurrentGeneration() }

    val resyncListener: (RealtimeEnvelope) -> Unit = { refreshForCurrentGeneration() }

    /** RealtimeClient hands events out by channel: the kiosk channel's catalog changes go to catalogChangedListener. */
    private val channelListener: (RealtimeEnvelope) -> Unit = { if (it.eventType == "kiosk.catalog_changed") catalogChangedListener(it) }

    /**
     * Registered once for the repository's life; until setSource sets a connection, the triggered
     * refreshes do nothing.
     */
    init {
        eventBus.addListener("kiosk.catalog_changed", catalogChangedListener)
        eventBus.addListener("onOpen", resyncListener)
        eventBus.addListener("__calrorel.realtime.resync_required", resyncListener)
    }

    /**
     * Bumping the generation makes any load already in flight drop its result; the new load then
     * waits on refreshMutex behind it. Status is LOADING when no catalog is shown yet, else
     * REFRESHING with the old catalog still visible.
     */
    public fun refreshForCurrentGeneration() {
        scope.launch {
            val reload = mutex.withLock {
                if (!closed && enabled && currentConnection != null) {
                    generation += 1
                    state.value = state.value.copy(
                        isPaused = false,
                        catalogStatus = if (state.value.catalog == null) CatalogStatus.LOADING else CatalogStatus.REFRESHING,
                        catalogError = null,
                    )
                    true
                } else {
                    false
                }
            }
            // Called after leaving withLock because loadCatalog takes `mutex` itself, and a
            // kotlinx Mutex is not reentrant.
            if (reload) loadCatalog()
        }
    }

    /**
     * loadCatalog calls this under `mutex`. Example: a request made at generation 3 is no longer
     * current once a locale switch has moved generation to 4.
     */
    public fun isCurrent(request: RefreshRequest): Boolean =
        !closed && enabled && generation == request.generation && currentConnection == request.connection

    /** An owner switch failed: its code is shown as the catalog's error (as ScreensaverController.reportFailure does). */
    public suspend fun reportFailure(error: Throwable) {
        // Only the error text changes; status and catalog stay as they were.
        mutex.withLock { state.value = state.value.copy(catalogError = ErrorText.messageOf(error)) }
    }

    /**
     * Takes no lock; callers in this class hold `mutex`, and it also copies currentConnection into
     * the state.
     */
    public fun setStatus(status: CatalogStatus, error: String?) {
        state.value = state.value.copy(
            connection = currentConnection,
            isPaused = false,
            catalogStatus = status,
            catalogError = error,
        )
    }

    /**
     * Returns the applied catalog, or null when there is no connection, the repository is closed
     * or disabled, or the fetch fails, is stale or was superseded.
     */
    public suspend fun loadCatalog(): GetKioskCatalogResponse? {
        return refreshMutex.withLock {
            val request = mutex.withLock {
                val connection = currentConnection
                if (connection != null && !closed && enabled) {
                    setStatus(if (state.value.catalog == null) CatalogStatus.LOADING else CatalogStatus.REFRESHING, null)
                    RefreshRequest(connection, generation, currentLocale, pendingLocale)
                } else {
                    null
                }
            } ?: return null

            // Only refreshMutex is held during the fetch, so setSource and switchLocale can bump
            // the generation meanwhile.
            try {
                val catalog = api.getCatalog(request.locale)
                // A failed check throws with the code as its message; the catch below shows it as
                // catalogError and schedules a retry.
                check(catalog.revision > 0) { "KIOSK_CATALOG_REVISION_INVALID" }
                check(catalog.company.id == request.connection.companyId) { "KIOSK_CATALOG_COMPANY_MISMATCH" }
                val acceptedLocale = normalizeLocale(catalog.locale)
                // Without a forced locale the server may answer in another locale, and that
                // accepted locale becomes currentLocale.
                if (request.forceLocale) {
                    check(acceptedLocale == request.locale) { "KIOSK_CATALOG_LOCALE_MISMATCH" }
                }
                val applied = mutex.withLock {
                    if (isCurrent(request)) {
                        // A revision older than the one already shown is rejected as stale.
                        if (catalog.revision >= (state.value.catalog?.revision ?: 0)) {
                            // The whole state is replaced, clearing any earlier error. Example:
                            // with revision 7 shown, a fetched revision 7 is applied, while 6 is
                            // rejected as stale.
                            state.value = CacheMonitorState(
                                connection = request.connection,
                                catalog = catalog,
                                isPaused = false,
                                catalogStatus = CatalogStatus.IDLE,
                            )
                            currentLocale = acceptedLocale
                            pendingLocale = false
                            true
                        } else {
                            setStatus(CatalogStatus.IDLE, "KIOSK_CATALOG_STALE")
                            // scheduleRefresh does not lock `mutex`, so calling it here cannot
                            // deadlock; its launched load waits for refreshMutex until this load
                            // returns.
                            scheduleRefresh()
                            false
                        }
                    } else {
                        false
                    }
                }
                if (applied) catalog else null
            } catch (e: CancellationException) {
                throw e
            } catch (error: Throwable) {
                mutex.withLock {
                    // A superseded request fails silently, with no error shown and no retry.
                    if (isCurrent(request)) {
                        setStatus(CatalogStatus.IDLE, ErrorText.messageOf(error))
                        scheduleRefresh()
                    }
                }
                null
            }
        }
    }

    /**
     * Does nothing while paused. The completion handler clears refreshJob only if it still points
     * at this job, so a newer job is never forgotten.
     */
    public fun scheduleRefresh() {
        if (!closed && enabled && currentConnection != null && !state.value.isPaused) {
            val running = refreshJob
            if (running == null || !running.isActive) {
                val job = scope.launch { loadCatalog() }
                refreshJob = job
                job.invokeOnCompletion {
                    if (refreshJob === job) {
                        refreshJob = null
                    }
                }
            }
        }
    }

    public suspend fun switchLocale(locale: String): GetKioskCatalogResponse? {
        // An unparseable locale returns null without touching any state.
        val nextLocale = runCatching { normalizeLocale(locale) }.getOrNull() ?: return null
        var current: GetKioskCatalogResponse? = null
        val reload = mutex.withLock {
            if (!closed && enabled && currentConnection != null) {
                val catalog = state.value.catalog
                if (catalog != null) {
                    // Supported locales are the catalog's own locale plus every listed code that
                    // normalizes; codes that throw are skipped.
                    val supportedLocales = buildSet {
                        add(normalizeLocale(catalog.locale))
                        for (entry in catalog.locales) {
                            runCatching { normalizeLocale((entry as CatalogLocale).code) }.getOrNull()?.let { add(it) }
                        }
                    }
                    if (nextLocale in supportedLocales) {
                        // Requesting the locale already shown reloads only when not paused; while
                        // paused the shown catalog is returned without a fetch.
                        if (nextLocale != normalizeLocale(catalog.locale) || !state.value.isPaused) {
                            // Cancels the pending retry load, and the generation bump below makes
                            // any load already running drop its result.
                            refreshJob?.cancel()
                            refreshJob = null
                            currentLocale = nextLocale
                            pendingLocale = true
                            generation += 1
                            setStatus(CatalogStatus.REFRESHING, null)
                            true
                        } else {
                            current = catalog
                            false
                        }
                    } else {
                        // An unsupported locale, or no catalog yet, returns null and changes
                        // nothing.
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        }
        if (!reload) {
            return current
        }
        // This load carries forceLocale = true, so a response in any other locale fails with
        // KIOSK_CATALOG_LOCALE_MISMATCH.
        return loadCatalog()
    }

    public suspend fun setSource(connection: KioskIdentity?) {
        mutex.withLock {
            // Setting an equal connection again is a no-op, and a closed repository ignores every
            // call.
            if (!closed && currentConnection != connection) {
                companyReservation?.let { eventBus.removeListener(it.channel, channelListener) }
                companyReservation?.unsubscribe()
                companyReservation = null
                refreshJob?.cancel()
                refreshJob = null
                currentConnection = connection
                // A new connection starts over at the default locale with an empty catalog.
                currentLocale = defaultLocale
                pendingLocale = false
                generation += 1
                state.value = CacheMonitorState(
                    connection = connection,
                    catalogStatus = if (connection == null) CatalogStatus.IDLE else CatalogStatus.LOADING,
                )
                if (connection != null) {
                    // Listener and subscription are both keyed on "kiosk:" plus the kiosk id.
                    eventBus.addListener("kiosk:" + connection.kioskId, channelListener)
                    companyReservation = eventBus.subscribe("kiosk:" + connection.kioskId)
                    // When disabled, the connection is recorded and subscribed but no load starts.
                    if (enabled) {
                        if (!eventBus.status.value.isConnected) {
                            eventBus.connect()
                        }
                        scope.launch { loadCatalog() }
                    }
                }
            }
        }
    }
}
