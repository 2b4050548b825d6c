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
    private val api: KioskApi,
    private val realtime: RealtimeClient,
    storage: PlatformKeyValueStorage,
    private val scope: CoroutineScope,
    host: String,
) {
    private val logger = AppLogger("KioskRuntimeManager")
    private val store = PersistentStateFlow(
        serializer = StoredKioskRuntimeState.serializer(),
        defaultValue = StoredKioskRuntimeState(),
    )
    private val state = MutableStateFlow(ThreadMonitorState(null, null, false, KioskState.IDLE, null))
    val publicState: StateFlow<ThreadMonitorState> = state.asStateFlow()
    private val mutex = Mutex()
    private val configMutex = Mutex()
    
    private var currentScope: Cache? = null
    private var generation: Long = 0L
    private var disposed = false
    private var started = true
    private var cancelHandle: SwitchTask? = null
    private var refreshJob: Job? = null

    private val eventListener: (InboundEvent) -> Unit = listener@{ event ->
        if (disposed || !started) return@listener
        when (event.type) {
            "kiosk.updated" -> refresh()
            "onOpen" -> refresh()
            "__calrorel.realtime.resync_required" -> refresh()
        }
    }

    init {
        // Storage key is per host, lowercased, so hosts differing only in case share one state.
        val key = "kiosk.runtime.${host.lowercase()}.v1"
        store.persistence = PersistentStorage(key, storage, scope, 1)
        store.rehydrate()
        
        realtime.updateState(EventSubscription(eventListener, "kiosk.updated"))
        realtime.updateState(EventSubscription(eventListener, "onOpen"))
        realtime.updateState(EventSubscription(eventListener, "__calrorel.realtime.resync_required"))
    }

    fun refresh() {
        if (disposed || !started || currentScope == null) return
        // Bumping the generation makes any in-flight sync fail isCurrent at commit.
        generation++
        state.value = state.value.copy(refreshing = true)
        scope.launch {
            try {
                syncConfig()
            } catch (error: Throwable) {
                // Cancellation is rethrown so coroutine cancellation still propagates.
                if (error is CancellationException) throw error
                handleError(error)
            }
        }
    }

    fun isCurrent(token: GenerationToken): Boolean {
        return !disposed &&
                started &&
                generation == token.generation &&
                currentScope == token.owner &&
                store.state.value.ownerKioskId == token.owner.kioskId
    }

    private fun updateState(config: DeviceProfile?, refreshing: Boolean, kind: KioskState, message: String?) {
        state.value = ThreadMonitorState(currentScope, config, refreshing, kind, message)
    }

    fun setKind(kind: KioskState, message: String? = null) {
        updateState(state.value.config, false, kind, message)
    }

    /**
     * Syncs run one at a time under configMutex, while mutex is held only to take the token and to
     * commit, so the network call never blocks setOwner or handleError.
     */
    private suspend fun syncConfig(): DeviceProfile? {
        return configMutex.withLock {
            val current = mutex.withLock {
                if (disposed) return@withLock null
                val owner = currentScope ?: return@withLock null
                if (store.state.value.ownerKioskId != owner.kioskId) return@withLock null
                setKind(KioskState.REFRESHING)
                // The token records owner and generation so the commit below can tell whether the
                // owner changed or refresh/setOwner ran while the request was in flight.
                GenerationToken(owner, generation)
            } ?: return@withLock null
            
            try {
                val config = api.getDeviceProfile()
                config.check()
                // The profile must match both kioskId and revision of the owner captured in the
                // token; a mismatch is reported through the catch below as an error message.
                if (config.kioskId != current.owner.kioskId || config.revision != current.owner.revision) {
                    throw IllegalArgumentException("KIOSK_CONFIG_OWNER_MISMATCH")
                }
                
                mutex.withLock {
                    // A superseded token drops the result without touching state or storage.
                    if (!isCurrent(current)) return@withLock null
                    val currentPersisted = store.state.value
                    if (currentPersisted.ownerKioskId != current.owner.kioskId) {
                        error("KIOSK_CONFIG_OWNER_MISMATCH")
                    }
                    
                    val existingConfig = currentPersisted.config
                    // A profile older than the persisted one is rejected; with nothing persisted
                    // the bound is 0, so any updatedAt of 0 or more is accepted.
                    if (config.updatedAt < (existingConfig?.updatedAt ?: 0L)) {
                        updateState(existingConfig, false, KioskState.IDLE, "KIOSK_CONFIG_STALE")
                        scheduleIdleStop()
                        return@withLock null
                    }
                    
                    // Skips the storage write when the fetched profile equals the persisted one.
                    if (existingConfig != config) {
                        store.setValue(StoredKioskRuntimeState(
                            ownerKioskId = currentPersisted.ownerKioskId,
                            config = config
                        ))
                    }
                    updateState(config, true, KioskState.IDLE, null)
                    config
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                mutex.withLock {
                    if (isCurrent(current)) {
                        setKind(KioskState.IDLE, KioskMessages.errorMessage(error))
                        scheduleIdleStop()
                    }
                }
                null
            }
        }
    }

    private suspend fun handleError(error: Throwable) {
        val current = currentScope
        // Owner and generation are read before taking the lock, so a setOwner or refresh that runs
        // in between makes this error be ignored.
        val errorGeneration = generation
        mutex.withLock {
            if (disposed || current != currentScope || errorGeneration != generation) return
            setKind(KioskState.IDLE, KioskMessages.errorMessage(error))
            scheduleIdleStop()
        }
    }

    private fun scheduleIdleStop() {
        if (disposed || !started || currentScope == null || state.value.refreshing) return
        // At most one idle-stop job is kept active.
        if (refreshJob?.isActive == true) return
        val startedJob = scope.launch {
        }
        refreshJob = startedJob
        startedJob.invokeOnCompletion {
            // Clears the field only if no newer job has replaced it.
            if (refreshJob === startedJob) refreshJob = null
        }
    }

    suspend fun setOwner(owner: Cache?) {
        mutex.withLock {
            if (disposed || owner == currentScope) return
            
            // Invalidates tokens held by in-flight syncs before the owner changes.
            generation++
            refreshJob?.cancel()
            refreshJob = null
            cancelHandle?.cancel()
            cancelHandle = null
            
            currentScope = owner
            if (owner == null) {
                try {
                    store.persist()
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    store.resetLocal()
                    logger.warn("failed to clear kiosk runtime cache", error.message)
                }
                updateState(null, false, KioskState.IDLE, null)
                return
            }

            try {
                // A different owner replaces the persisted state, dropping the previous owner's
                // config.
                if (store.state.value.ownerKioskId != owner.kioskId) {
                    store.setValue(StoredKioskRuntimeState(ownerKioskId = owner.kioskId))
                }
                // Only restore a cached config that belongs to the same owner.
                val cached = store.state.value.config
                    ?.takeIf { it.kioskId == owner.kioskId && it.revision == owner.revision }
                cached?.check()
                updateState(cached, false, if (started) KioskState.RESTORING else KioskState.IDLE, null)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                // If the cached state cannot be read or fails check, storage is reset to just the
                // owner id, with no config.
                store.resetLocal()
                store.setLocal(StoredKioskRuntimeState(ownerKioskId = owner.kioskId))
                updateState(null, false, KioskState.IDLE, KioskMessages.errorMessage(error))
            }

            cancelHandle = realtime.channelFlow("kiosk:${owner.kioskId}")
            if (started) {
                if (!realtime.canSend()) realtime.connect()
                scope.launch {
                    syncConfig()
                }
            }
        }
    }
}
