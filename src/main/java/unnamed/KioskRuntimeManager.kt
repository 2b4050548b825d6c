/*
 * Keeps a kiosk's settings in step with the server for whichever kiosk identity is set as owner,
 * persisting the last accepted settings under a per-host key and publishing progress through a
 * state flow. setOwner switches the owner, restores a matching cached config, subscribes to a
 * per-kiosk realtime channel and launches syncConfig, while realtime events call refresh to launch
 * another sync. Each sync snapshots the owner and generation under mutex as a StatusProbe, fetches
 * outside the lock, and commits only if isCurrent still holds. Failures set an idle status with a
 * message and may start the retry loop through scheduleIdleStop.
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

class KioskRuntimeManager(
    private val api: ServerApi,
    val realtime: RealtimeClient,
    storage: PreferenceStore,
    private val scope: CoroutineScope,
    host: String,
) {
    private val logger = "KioskRuntimeManager"
    /**
     * Holds the owner kiosk id and the last accepted config; it uses its defaults until init
     * attaches persistence and rehydrates.
     */
    private val store = PersistentStateFlow(
        StoredKioskRuntimeState.serializer(),
        StoredKioskRuntimeState(),
    )
    /**
     * Starts with no owner, no config, refreshing off, IDLE and no message, in the field order
     * updateState uses.
     */
    internal val state = MutableStateFlow(KioskRuntimeState(null, null, false, SyncStatus.IDLE, null))
    val publicState: StateFlow<KioskRuntimeState> = state.asStateFlow()
    /**
     * mutex guards owner, generation, store and state changes, while configMutex wraps every
     * syncConfig run, so at most one fetch is in flight.
     */
    internal val mutex = Mutex()
    private val configMutex = Mutex()
    
    internal var currentScope: KioskIdentity? = null
    /**
     * Incremented by refresh and setOwner, so a StatusProbe taken earlier no longer matches and
     * its result is dropped.
     */
    var generation: Long = 0L
    var disposed = false
    var started = true
    var cancelHandle: RealtimeSubscription? = null
    var refreshJob: Job? = null

    /**
     * Ignores events once disposed or not started; the three listed event types each trigger
     * refresh and all others are ignored.
     */
    val eventListener: (RealtimeEnvelope) -> Unit = listener@{ event ->
        if (disposed || !started) return@listener
        when (event.eventType) {
            "kiosk.updated" -> refresh()
            "onOpen" -> refresh()
            "__calrorel.realtime.resync_required" -> refresh()
        }
    }

    init {
        // The host is lowercased, so hosts differing only in case share one cache entry.
        val key = "kiosk.runtime.${host.lowercase()}.v1"
        store.persistence = PersistenceConfig(storage, key, 1, scope)
        // Rehydration runs after persistence is set so the stored state for this key is loaded.
        store.rehydrate()
        
        realtime.subscribe(PageNotifierConfig(1, eventListener, "kiosk.updated"))
        realtime.subscribe(PageNotifierConfig(1, eventListener, "onOpen"))
        realtime.subscribe(PageNotifierConfig(1, eventListener, "__calrorel.realtime.resync_required"))
    }

    fun refresh() {
        // Without an owner nothing happens; otherwise the generation bump makes probes from runs
        // already in progress fail isCurrent.
        if (disposed || !started || currentScope == null) return
        generation++
        state.value = state.value.copy(kind = SyncStatus.REFRESHING)
        scope.launch {
            try {
                syncConfig()
            } catch (error: Throwable) {
                // Cancellation is rethrown so it propagates; other errors go to handleError, which
                // drops them if owner or generation changed.
                if (error is CancellationException) throw error
                handleError(error)
            }
        }
    }

    /**
     * Example: a probe taken at generation 4 becomes stale once refresh raises generation to 5.
     */
    fun isCurrent(token: StatusProbe): Boolean {
        return !disposed &&
                started &&
                generation == token.generation &&
                currentScope == token.connection &&
                store.flow.value.ownerKioskId == token.connection.kioskId
    }

    private fun updateState(config: KioskSettings?, refreshing: Boolean, kind: SyncStatus, message: String?) {
        // The owner always comes from currentScope, never from the caller.
        state.value = KioskRuntimeState(currentScope, config, refreshing, kind, message)
    }

    fun setKind(kind: SyncStatus, message: String? = null) {
        // Keeps the current config and clears the refreshing flag.
        updateState(state.value.config, false, kind, message)
    }

    internal suspend fun syncConfig(): KioskSettings? {
        return configMutex.withLock {
            // Returns null, skipping the sync, when disposed, ownerless, or when the persisted
            // owner differs from the current one.
            val current = mutex.withLock {
                if (disposed) return@withLock null
                val owner = currentScope ?: return@withLock null
                if (store.flow.value.ownerKioskId != owner.kioskId) return@withLock null
                setKind(SyncStatus.REFRESHING)
                StatusProbe(owner, generation)
            } ?: return@withLock null
            
            try {
                // The network call runs outside mutex; settings whose kioskId or locationId differ
                // from the probe's kioskId and companyId are rejected.
                val config = api.getKioskSettings()
                config.validate()
                if (config.kioskId != current.connection.kioskId || config.locationId != current.connection.companyId) {
                    throw IllegalArgumentException("KIOSK_CONFIG_OWNER_MISMATCH")
                }
                
                mutex.withLock {
                    // If owner or generation changed during the fetch, the result is discarded and
                    // state is left untouched.
                    if (!isCurrent(current)) return@withLock null
                    val currentPersisted = store.flow.value
                    if (currentPersisted.ownerKioskId != current.connection.kioskId) {
                        error("KIOSK_CONFIG_OWNER_MISMATCH")
                    }
                    
                    val existingConfig = currentPersisted.config
                    // A profile older than the persisted one is rejected; with nothing persisted
                    // the bound is 0, so any configVersion of 0 or more is accepted.
                    if (config.configVersion < (existingConfig?.configVersion ?: 0)) {
                        // Example: persisted version 7, fetched version 6; the version 7 config
                        // stays shown with KIOSK_CONFIG_STALE.
                        updateState(existingConfig, false, SyncStatus.IDLE, "KIOSK_CONFIG_STALE")
                        scheduleIdleStop()
                        return@withLock null
                    }
                    
                    // An equal version with different content is accepted, e.g. persisted 7 and
                    // fetched 7 with new values is written.
                    if (existingConfig != config) {
                        store.update(StoredKioskRuntimeState(
                            ownerKioskId = currentPersisted.ownerKioskId,
                            config = config
                        ))
                    }
                    updateState(config, true, SyncStatus.IDLE, null)
                    config
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                // Errors from superseded runs are silent because reporting requires the probe to
                // still be current.
                mutex.withLock {
                    if (isCurrent(current)) {
                        setKind(SyncStatus.IDLE, ErrorText.messageOf(error))
                        scheduleIdleStop()
                    }
                }
                null
            }
        }
    }

    suspend fun handleError(error: Throwable) {
        // Owner and generation are captured before waiting for the lock, so a setOwner or refresh
        // that runs first causes the error to be dropped.
        val current = currentScope
        val errorGeneration = generation
        mutex.withLock {
            if (disposed || current != currentScope || errorGeneration != generation) return
            setKind(SyncStatus.IDLE, ErrorText.messageOf(error))
            scheduleIdleStop()
        }
    }

    private fun scheduleIdleStop() {
        // No loop is started when disposed, stopped, ownerless, when state reports available, or
        // while a loop job is active.
        if (disposed || !started || currentScope == null || state.value.available) return
        if (refreshJob?.isActive == true) return
        val startedJob = scope.launch {
            runKioskRetryLoop()
        }
        refreshJob = startedJob
        startedJob.invokeOnCompletion {
            // Cleared only if still the same job, so a newer job stored later is kept.
            if (refreshJob === startedJob) refreshJob = null
        }
    }

    suspend fun setOwner(owner: KioskIdentity?) {
        mutex.withLock {
            // Equality with the current owner makes repeated calls no-ops.
            if (disposed || owner == currentScope) return
            
            generation++
            refreshJob?.cancel()
            refreshJob = null
            cancelHandle?.unsubscribe()
            cancelHandle = null
            
            currentScope = owner
            // For no owner the persisted cache is cleared; if clearing throws, the store is reset
            // instead and the failure is logged.
            if (owner == null) {
                try {
                    store.clear()
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    store.reset()
                    KioskLog.log(logger, "failed to clear kiosk runtime cache: ${error.message}")
                }
                updateState(null, false, SyncStatus.IDLE, null)
                return
            }

            try {
                // A different owner replaces the persisted state with one holding no config, so
                // the previous kiosk's settings are not carried over.
                if (store.flow.value.ownerKioskId != owner.kioskId) {
                    store.update(StoredKioskRuntimeState(ownerKioskId = owner.kioskId))
                }
                // Only restore a cached config that belongs to the same owner.
                val cached = store.flow.value.config
                    ?.takeIf { it.kioskId == owner.kioskId && it.locationId == owner.companyId }
                cached?.validate()
                // RESTORING is shown only while started; otherwise the status stays IDLE.
                updateState(cached, false, if (started) SyncStatus.RESTORING else SyncStatus.IDLE, null)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                // Any failure while reading or validating the cache leaves an empty store for this
                // owner and shows the error without a config.
                store.reset()
                store.update(StoredKioskRuntimeState(ownerKioskId = owner.kioskId))
                updateState(null, false, SyncStatus.IDLE, ErrorText.messageOf(error))
            }

            // The handle is kept so the next setOwner unsubscribes; the launched sync waits for
            // mutex until this call returns.
            cancelHandle = realtime.subscribe("kiosk:${owner.kioskId}")
            if (started) {
                if (!realtime.status.value.isConnected) realtime.connect()
                scope.launch {
                    syncConfig()
                }
            }
        }
    }
}
