package unnamed

import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * restoreMutex lets only one fetch run at a time. refreshMutex guards connection, generation and
 * published state. Take restoreMutex first, then refreshMutex.
 */
class ScreensaverController(
    private val api: PageApi,
    private val bus: RealtimeClient,
    store: KeyValueStore,
    private val scope: CoroutineScope,
    screensaverKey: String,
) {

    private val listener = ActionLambda(27, this)
    private val prefs: PersistentStateFlow<StoredState>
    private var connection: Connection? = null
    private val stateFlow: MutableStateFlow<KioskScreensaverState>
    val state: StateFlow<KioskScreensaverState>
    private val refreshMutex = Mutex()
    private val restoreMutex = Mutex()
    private var active: Boolean = true
    private var generation: Long = 0L
    private var nextRefreshJob: Job? = null
    private var restoreHandle: SwitchTask? = null
    private var disposed: Boolean = false

    init {
        val initialStored = StoredState(null, null, null)
        // Locale.ROOT keeps the storage key the same under any default locale, for example a
        // Turkish dotless i.
        val key = "kiosk.screensaver.${screensaverKey.lowercase(Locale.ROOT)}.v1"
        val persisted = PersistentStateFlow(StoredState.serializer(), initialStored)
        persisted.storage = KioskScreensaverKeyAdapter(key, store, scope, 1, null, 48)
        persisted.rehydrate()
        prefs = persisted
        val initialState = KioskScreensaverState(null, null, false, SyncStatus.IDLE, null)
        stateFlow = MutableStateFlow(initialState)
        state = stateFlow.asStateFlow()
        bus.subscribe(RealtimeSubscription(1, listener, "kiosk.screensaver_changed"))
        bus.subscribe(RealtimeSubscription(1, listener, "onOpen"))
        bus.subscribe(RealtimeSubscription(1, listener, "__calrorel.realtime.resync_required"))
    }

    suspend fun switchKey(newConnection: Connection?) {
        refreshMutex.withLock {
            if (disposed || connection == newConnection) return
            // Bumping generation makes any fetch already in flight fail isCurrent, so its result
            // is dropped.
            generation++
            nextRefreshJob?.cancel(null)
            nextRefreshJob = null
            restoreHandle?.cancel()
            restoreHandle = null
            connection = newConnection
            if (newConnection == null) {
                publish(null, false, SyncStatus.IDLE, null)
                return
            }

            val accountId = newConnection.accountId
            val kioskId = newConnection.kioskId
            val restored = run {
                val storedState = prefs.stateFlow.value
                // Stored state is reused only for the same kiosk and account.
                if (storedState.kioskId != kioskId || storedState.accountId != accountId) {
                    null
                } else {
                    storedState
                }
            }
            var restoredMedia = restored?.media
            if (restoredMedia != null) {
                // Media that fails validation or belongs to another owner is discarded and is not
                // restored.
                try {
                    restoredMedia.validate()
                    if (restoredMedia.kioskId != kioskId || restoredMedia.accountId != accountId) {
                        restoredMedia = null
                    }
                } catch (e: Exception) {
                    restoredMedia = null
                }
            }
            // Restored media is published as unconfirmed until a fetch confirms it.
            publish(
                restoredMedia,
                false,
                if (active) SyncStatus.RESTORING else SyncStatus.IDLE,
                null
            )
            restoreHandle = bus.join("kiosk:${newConnection.kioskId}")
            if (active) {
                if (!bus.isConnected()) {
                    bus.connect()
                }
                scope.launch(block = RefreshPending(this, null, 1))
            }
        }
    }

    fun requestRefresh() {
        if (disposed || !active || connection == null) return
        // Marks any in-flight fetch as outdated, so only this newer refresh can publish.
        generation++
        val currentState = stateFlow
        currentState.value = KioskScreensaverState.withStatus(currentState.value, SyncStatus.REFRESHING, 3)
        scope.launch(block = RefreshPending(this, null, 0))
    }

    fun scheduleExpiry() {
        if (disposed || !active || connection == null) return
        val currentState = stateFlow
        // Confirmed media needs no retry, and an active job already covers the retry.
        if (currentState.value.confirmed) return
        val existingJob = nextRefreshJob
        if (existingJob != null) {
            if (existingJob.isActive) return
        }
        val jobRef = BooleanRef(0)
        val job = scope.launch(block = RefreshTask(this, null, 2))
        jobRef.value = job
        nextRefreshJob = job
        job.invokeOnCompletion(DispatchingLambda(13, this, jobRef))
    }

    fun isCurrent(probe: StatusProbe): Boolean {
        if (disposed || !active || generation != probe.generation || connection != probe.connection) {
            return false
        } else {
            return true
        }
    }

    fun publishStatus(status: SyncStatus, error: String?) {
        publish(stateFlow.value.media, false, status, error)
    }

    // Fetches the screensaver for the current connection and publishes it unless the
    // connection changed meanwhile or the result is older than the one already shown.
    suspend fun commitState(): ScreensaverMedia? {
        return restoreMutex.withLock {
            // refreshMutex is held only for a moment, never across the network call, so switchKey
            // is not blocked by a slow fetch.
            val probe = refreshMutex.withLock {
                val currentConn = connection
                if (currentConn != null && !disposed && active) {
                    publishStatus(SyncStatus.REFRESHING, null)
                    StatusProbe(currentConn, generation)
                } else {
                    null
                }
            } ?: return null

            try {
                val media = api.fetchScreensaver()
                media.validate()
                val owner = probe.connection
                // Media for another kiosk or account is rejected even if it is valid.
                if (media.kioskId != owner.kioskId || media.accountId != owner.accountId) {
                    throw IllegalStateException("KIOSK_SCREENSAVER_OWNER_MISMATCH")
                }
                refreshMutex.withLock {
                    if (!isCurrent(probe)) {
                        null
                    } else {
                        val currentMedia = stateFlow.value.media
                        val currentRevision = currentMedia?.revision ?: 0L
                        // Example: with revision 5 shown, fetching 4 is stale, 5 with equal media
                        // republishes, and 5 with different media is a conflict. No current media
                        // counts as revision 0.
                        if (media.revision < currentRevision) {
                            publishStatus(SyncStatus.IDLE, "KIOSK_SCREENSAVER_STALE")
                            scheduleExpiry()
                            null
                        } else {
                            if (media.revision == currentRevision && stateFlow.value.media != null &&
                                stateFlow.value.media != media
                            ) {
                                throw IllegalStateException("KIOSK_SCREENSAVER_REVISION_CONFLICT")
                            }
                            // Persisted before publishing, so a restart restores what was last
                            // shown.
                            prefs.save(StoredState(probe.connection.kioskId, probe.connection.accountId, media))
                            publish(media, true, SyncStatus.IDLE, null)
                            media
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation is never reported as a fetch error.
                throw e
            } catch (e: Throwable) {
                refreshMutex.withLock {
                    // Errors from a superseded fetch are ignored, so they never overwrite the
                    // newer connection's status.
                    if (isCurrent(probe)) {
                        publishStatus(SyncStatus.IDLE, errorMessage(e))
                        scheduleExpiry()
                    }
                }
                null
            }
        }
    }

    fun publish(media: ScreensaverMedia?, confirmed: Boolean, status: SyncStatus, error: String?) {
        val currentState = stateFlow
        val newState = KioskScreensaverState(connection, media, confirmed, status, error)
        currentState.value = newState
    }
}
