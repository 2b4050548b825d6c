/*
 * Keeps the current kiosk's screensaver playlist in a StateFlow, backs it with a persisted copy
 * stored per screensaver key, and syncs it with the server. switchOwner changes the connection
 * under refreshMutex, bumps generation, moves the realtime listener to the new kiosk's channel,
 * republishes a matching cached playlist and launches commitState. commitState runs one call at a
 * time under restoreMutex, captures connection and generation as a StatusProbe, fetches outside
 * the lock, and publishes only if the probe is still current and the revision is not older.
 * Failures and stale results start runScreensaverRetryLoop, which retries with growing delays
 * until the state is synchronized. When both locks are held, restoreMutex is taken first.
 */
package unnamed

import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ScreensaverController(
    private val api: ServerApi,
    val realtime: RealtimeClient,
    store: PreferenceStore,
    val scope: CoroutineScope,
    screensaverKey: String,
) {

    /**
     * Events of any other type are ignored.
     */
    val changeListener: (RealtimeEnvelope) -> Unit = { event ->
        if (event.eventType == "kiosk.screensaver_changed") requestRefresh()
    }
    private val prefs: PersistentStateFlow<StoredScreensaver>
    private var connection: KioskIdentity? = null
    private val stateFlow: MutableStateFlow<KioskScreensaverState>
    val state: StateFlow<KioskScreensaverState>
    private val refreshMutex = Mutex()
    private val restoreMutex = Mutex()
    var resumed: Boolean = true
    var generation: Long = 0L
    var syncJob: Job? = null
    var subscription: RealtimeSubscription? = null
    var disposed: Boolean = false

    init {
        val initialStored = StoredScreensaver(null, null, null)
        // Lowercasing with Locale.ROOT makes "Lobby" and "LOBBY" share the key
        // "kiosk.screensaver.lobby.v1".
        val key = "kiosk.screensaver.${screensaverKey.lowercase(Locale.ROOT)}.v1"
        val persisted = PersistentStateFlow(StoredScreensaver.serializer(), initialStored)
        persisted.persistence = PersistenceConfig(store, key, 1, scope)
        // Rehydration runs in the constructor, before any switchOwner call reads prefs.flow.value
        // to restore a cached playlist.
        persisted.rehydrate()
        prefs = persisted
        val initialState = KioskScreensaverState(null, null, false, SyncStatus.IDLE, null)
        stateFlow = MutableStateFlow(initialState)
        state = stateFlow.asStateFlow()
        // Both listeners call requestRefresh, which does nothing until a connection is set,
        // resumed is true and the controller is not disposed.
        realtime.subscribe(PageNotifierConfig(1, { requestRefresh() }, "onOpen"))
        realtime.subscribe(PageNotifierConfig(1, { requestRefresh() }, "__calrorel.realtime.resync_required"))
    }

    suspend fun switchOwner(newConnection: KioskIdentity?) {
        refreshMutex.withLock {
            if (disposed || connection == newConnection) return
            // Bumping generation makes any StatusProbe taken for the old connection fail
            // isCurrent, so a fetch still in flight cannot publish over the new owner.
            generation++
            syncJob?.cancel(null)
            syncJob = null
            subscription?.let { realtime.removeListener(it.channel, changeListener); it.unsubscribe() }
            subscription = null
            connection = newConnection
            if (newConnection == null) {
                publish(null, false, SyncStatus.IDLE, null)
                return
            }

            val accountId = newConnection.companyId
            val kioskId = newConnection.kioskId
            // The stored entry is reused only when both kioskId and accountId match the new
            // connection.
            val restored = run {
                val storedState = prefs.flow.value
                if (storedState.kioskId != kioskId || storedState.accountId != accountId) {
                    null
                } else {
                    storedState
                }
            }
            var restoredMedia = restored?.media
            if (restoredMedia != null) {
                try {
                    restoredMedia.validate()
                    // Any exception from validate, or a media owner that differs from the
                    // connection, discards the cache instead of failing the switch.
                    if (restoredMedia.kioskId != kioskId || restoredMedia.companyId != accountId) {
                        restoredMedia = null
                    }
                } catch (e: Exception) {
                    restoredMedia = null
                }
            }
            // The cache is published unconfirmed. The status is RESTORING only when a fetch is
            // about to follow.
            publish(
                restoredMedia,
                false,
                if (resumed) SyncStatus.RESTORING else SyncStatus.IDLE,
                null
            )
            val channel = "kiosk:${newConnection.kioskId}"
            realtime.addListener(channel, changeListener)
            subscription = realtime.subscribe(channel)
            if (resumed) {
                if (!realtime.status.value.isConnected) {
                    realtime.connect()
                }
                // The fetch is launched, not called directly, because commitState takes
                // refreshMutex, which is still held here. kotlinx Mutex is not reentrant, so a
                // direct call would suspend forever.
                scope.launch { commitState() }
            }
        }
    }

    fun requestRefresh() {
        if (disposed || !resumed || connection == null) return
        // Runs without refreshMutex. The bump turns any probe already taken into a stale one, so
        // only the fetch launched next can publish.
        generation++
        val currentState = stateFlow
        currentState.value = KioskScreensaverState.copy(currentState.value, SyncStatus.REFRESHING, 3)
        scope.launch { commitState() }
    }

    fun scheduleExpiry() {
        if (disposed || !resumed || connection == null) return
        val currentState = stateFlow
        if (currentState.value.isSynchronized) return
        val existingJob = syncJob
        if (existingJob != null) {
            if (existingJob.isActive) return
        }
        val job = scope.launch { runScreensaverRetryLoop() }
        syncJob = job
        // The identity check stops an old job's completion from clearing a newer job stored in
        // syncJob.
        job.invokeOnCompletion { if (syncJob === job) syncJob = null }
    }

    fun isCurrent(probe: StatusProbe): Boolean {
        // For example, a probe taken at generation 5 is rejected once requestRefresh has moved
        // generation to 6.
        if (disposed || !resumed || generation != probe.generation || connection != probe.connection) {
            return false
        } else {
            return true
        }
    }

    fun publishStatus(status: SyncStatus, error: String?) {
        // Keeps the shown snapshot but marks it unconfirmed.
        publish(stateFlow.value.snapshot, false, status, error)
    }

    // Fetches the screensaver for the current connection and publishes it unless the
    // connection changed meanwhile or the result is older than the one already shown.
    suspend fun commitState(): KioskScreensaverSnapshot? {
        return restoreMutex.withLock {
            // The probe is taken under refreshMutex so connection and generation are read
            // together. Without a connection, or when disposed or paused, nothing is fetched.
            val probe = refreshMutex.withLock {
                val currentConn = connection
                if (currentConn != null && !disposed && resumed) {
                    publishStatus(SyncStatus.REFRESHING, null)
                    StatusProbe(currentConn, generation)
                } else {
                    null
                }
            } ?: return null

            try {
                val owner = probe.connection
                // The served playlist is the bearer kiosk's own and names no owner; its version is the revision.
                val media = api.getScreensaverMedia().let { KioskScreensaverSnapshot(owner.kioskId, owner.companyId, it.version.toLong(), it.items) }
                media.validate()
                refreshMutex.withLock {
                    if (!isCurrent(probe)) {
                        null
                    } else {
                        val currentMedia = stateFlow.value.snapshot
                        val currentRevision = currentMedia?.revision ?: 0L
                        // A missing snapshot counts as revision 0. If revision 7 is shown, a
                        // fetched 5 is reported stale and retried. A fetched 7 equal to the shown
                        // one is republished as confirmed, and a different 7 throws and is handled
                        // by the Throwable branch below.
                        if (media.revision < currentRevision) {
                            publishStatus(SyncStatus.IDLE, "KIOSK_SCREENSAVER_STALE")
                            scheduleExpiry()
                            null
                        } else {
                            if (media.revision == currentRevision && stateFlow.value.snapshot != null &&
                                stateFlow.value.snapshot != media
                            ) {
                                throw IllegalStateException("KIOSK_SCREENSAVER_REVISION_CONFLICT")
                            }
                            // The cache is written with the probe's ids before publishing, so a
                            // later switchOwner to the same kiosk can restore it.
                            prefs.emit(StoredScreensaver(probe.connection.kioskId, probe.connection.companyId, media))
                            publish(media, true, SyncStatus.IDLE, null)
                            media
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown rather than shown as a sync error.
                throw e
            } catch (e: Throwable) {
                refreshMutex.withLock {
                    // An error is shown and a retry scheduled only if no switch or refresh has
                    // happened since the probe.
                    if (isCurrent(probe)) {
                        publishStatus(SyncStatus.IDLE, ErrorText.messageOf(e))
                        scheduleExpiry()
                    }
                }
                null
            }
        }
    }

    fun publish(media: KioskScreensaverSnapshot?, confirmed: Boolean, status: SyncStatus, error: String?) {
        val currentState = stateFlow
        // The current connection is stamped on every published state.
        val newState = KioskScreensaverState(connection, media, confirmed, status, error)
        currentState.value = newState
    }

    /** Resumed again (KioskOwnershipController.activate): fetches for the current connection. */
    fun start() {
        if (disposed || connection == null) return
        requestRefresh()
    }

    /** A failed owner switch shows as the state's error. */
    suspend fun reportFailure(error: Throwable) {
        refreshMutex.withLock { publishStatus(SyncStatus.IDLE, ErrorText.messageOf(error)) }
    }

    suspend fun runScreensaverRetryLoop() {
        val savedBaseDelay = 2_000L.coerceIn(1L, 60_000L)
        var currentDelay = savedBaseDelay
        while (true) {
            if (currentDelay > 0L) {
                delay(currentDelay)
            }

            // The first attempt waits 2 s, and later attempts wait 4, 8, 16 and 32 s, then 60 s
            // each time. The loop ends as soon as the controller is disposed, paused, disconnected
            // or synchronized.
            val wasActive = refreshMutex.withLock {
                !disposed && resumed && connection != null && !stateFlow.value.isSynchronized
            }

            if (!wasActive) return

            commitState()

            // The check is repeated after commitState because a success or a switchOwner during
            // the fetch can end the need to retry.
            val checkIsActive = refreshMutex.withLock {
                !disposed && resumed && connection != null && !stateFlow.value.isSynchronized
            }

            if (!checkIsActive) return

            // Exponential backoff, capped at one minute.
            currentDelay = if (currentDelay == 0L) {
                savedBaseDelay
            } else {
                (currentDelay * 2).coerceAtMost(60_000L)
            }
        }
    }
}
