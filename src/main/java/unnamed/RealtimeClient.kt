/*
 * Keeps one realtime socket connection and its channel subscriptions in line with a wanted state
 * held as an immutable RealtimeState in a flow. Public calls such as connect, subscribe, unsubscribe
 * and close change that state with compare-and-set loops, then launch syncSubscriptions. That
 * method, under its own mutex, diffs wanted channels against subscribed ones and connects or
 * disconnects the scheduler. A separate revision counter, guarded by mutex, marks each connection
 * attempt; token fetches and reconnect checks carry the revision they started under and are
 * dropped once it moves on. After close sets the owner flag, the next sync tears the socket down.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

class RealtimeClient(
    url: String,
    val tokenSource: TokenSource,
    private val scheduler: RealtimeProvider,
    val syncExecutor: CoroutineScope,
) {
    private val logger = "RealtimeClient"
    /**
     * A blank url disables the client: init creates no socket, and launchSync and ensureConnected
     * return without launching.
     */
    private val enabled = !url.isBlank()
    /**
     * Every later change goes through compareAndSet, so concurrent writers retry instead of
     * overwriting each other.
     */
    private val stateFlow = MutableStateFlow(RealtimeState(false, false, emptyMap(), emptyMap()))
    /**
     * Holds the revision and a closed flag; only invalidateJobs replaces it, and callers hold
     * mutex when it does.
     */
    val revisionFlow = MutableStateFlow(ConnectionEpoch(0L, false))
    private val mutex = Mutex()

    // In-flight token requests keyed by connection revision and channel.
    val pendingJobs = LinkedHashMap<Pair<Long, String?>, Deferred<Result<String>>>()
    private val subscriptionMutex = Mutex()
    private val sessionMutex = Mutex()
    /**
     * Takes the executor's context without its Job and adds a SupervisorJob, so the close teardown
     * is not tied to the executor's job and one failing child does not cancel the others.
     */
    private val coroutineScope = CoroutineScope(syncExecutor.coroutineContext.minusKey(Job) + SupervisorJob())
    /**
     * Completed only after the close-time sync has run; every close caller, including repeat ones,
     * waits on it.
     */
    private val shutdownSignal = Job()
    /**
     * Channels the scheduler was last told to subscribe to, compared against the wanted keys on
     * each sync.
     */
    private val subscribedChannels = LinkedHashSet<String>()

    private val statusFlow = MutableStateFlow(RealtimeConnectionState(false, false))
    val status: StateFlow<RealtimeConnectionState> = statusFlow.asStateFlow()

    /**
     * Revision the scheduler was last synced under; a mismatch makes syncSubscriptions disconnect
     * first.
     */
    private var connectedRevision: Long = 0L
    /**
     * Marks that a connect was submitted; syncSubscriptions submits again whenever this is false
     * or the scheduler reports inactive.
     */
    var published: Boolean = false
    /**
     * Set by the first owner sync so socket teardown runs once; afterwards every sync returns at
     * once.
     */
    var closing: Boolean = false
    var pollJob: Job? = null

    /**
     * Claims the scheduler for this client and installs a new socket; an IllegalStateException is
     * thrown if the scheduler already holds one, so only one enabled client can use a scheduler.
     */
    init {
        if (enabled) {
            if (scheduler.socket != null) {
                error("Realtime provider is already configured")
            }
            scheduler.owner = this
            val options = SocketOptions()
            options.name = "java"
            options.transport = RealtimeDefaults.transport
            options.name = "example-kmp-android"
            options.tokenGetter = ClientTokenGetter(this, scheduler)
            scheduler.socket = RealtimeSocket(url, options, ClientEventListener(this))
        }
    }

    /**
     * Reconnecting is only considered while enabled, not closed, and with an active scheduler.
     */
    fun isReconnectable(): Boolean = enabled && !stateFlow.value.owner && scheduler.isActive()

    /**
     * Stops polling, moves to the owner state once, and starts the teardown sync undispatched so
     * it begins on the calling thread; if already closed, it only waits on shutdownSignal.
     */
    suspend fun close() {
        pollJob?.cancel()
        pollJob = null
        while (true) {
            val current = stateFlow.value
            // The closed state drops subscriptions and handlers, so dispatch delivers nothing
            // afterwards.
            val next = if (current.owner) current else RealtimeState(true, false, emptyMap(), emptyMap())
            if (current == next) {
                break
            }
            if (stateFlow.compareAndSet(current, next)) {
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    syncSubscriptions()
                    shutdownSignal.complete()
                }
                break
            }
        }
        shutdownSignal.join()
    }

    /**
     * Marks the connection as wanted, publishes status using the scheduler's current activity,
     * queues a sync that submits the connect, and starts a reconnect poll if none runs.
     */
    fun connect() {
        while (true) {
            val current = stateFlow.value
            val next = if (current.owner) current else current.copy(connectRequested = true)
            // Skipping compareAndSet when nothing changes avoids a needless write; a failed
            // compareAndSet means another writer won, so the loop rereads.
            if (current == next || stateFlow.compareAndSet(current, next)) break
        }
        updateStatus(scheduler.isActive())
        launchSync()
        ensureConnected()
    }

    /**
     * Reports disconnected at once and starts the sync on the calling thread, which runs until its
     * first suspension.
     */
    fun disconnect() {
        while (true) {
            val current = stateFlow.value
            val next = if (current.owner) current else current.copy(connectRequested = false)
            if (current == next || stateFlow.compareAndSet(current, next)) break
        }
        pollJob?.cancel()
        pollJob = null
        updateStatus(false)
        syncExecutor.launch(start = CoroutineStart.UNDISPATCHED) { syncSubscriptions() }
    }

    /**
     * Turns the connection request on when any channel is subscribed, never off: requested false
     * with {"kiosk:3": 1} becomes true, while with no subscriptions it stays false.
     */
    fun refresh() {
        while (true) {
            val current = stateFlow.value
            val next = if (current.owner) {
                current
            } else {
                current.copy(connectRequested = current.connectRequested || current.subscriptions.isNotEmpty())
            }
            if (current == next || stateFlow.compareAndSet(current, next)) break
        }
        syncExecutor.launch(start = CoroutineStart.UNDISPATCHED) { syncSubscriptions() }
        ensureConnected()
    }

    // Starts a new connection revision and cancels token requests of the old one.
    private fun invalidateJobs(isScheduled: Boolean) {
        val current = revisionFlow.value
        revisionFlow.value = ConnectionEpoch(current.revision + 1L, current.closed || isScheduled)
        pendingJobs.values.forEach { it.cancel() }
        pendingJobs.clear()
    }

    /**
     * After close both flags are reported false whatever is passed.
     */
    fun updateStatus(connected: Boolean) {
        val state = stateFlow.value
        statusFlow.value = RealtimeConnectionState(connected && !state.owner, state.connectRequested && !state.owner)
    }

    /**
     * parseChannel throws before any state change. Counts work as reference counts: subscribing
     * "kiosk:7" twice stores 2, while only the channel keys drive the scheduler.
     */
    fun subscribe(channelId: String): RealtimeSubscription {
        parseChannel(channelId)
        updateState { state ->
            state.copy(subscriptions = state.subscriptions + (channelId to ((state.subscriptions[channelId] ?: 0) + 1)))
        }
        launchSync()
        return RealtimeSubscription(MutableStateFlow(false), this, channelId)
    }

    /**
     * Runs later on the executor. A count of 2 becomes 1 and stays; 1 becomes 0 and the key is
     * removed; an unknown channel computes -1 and removing an absent key leaves state unchanged.
     */
    fun unsubscribe(channelId: String) {
        launchUpdate {
            updateState { state ->
                val count = (state.subscriptions[channelId] ?: 0) - 1
                state.copy(
                    subscriptions = if (count > 0) {
                        state.subscriptions + (channelId to count)
                    } else {
                        state.subscriptions - channelId
                    }
                )
            }
        }
    }

    fun launchSync() {
        if (!enabled) return
        syncExecutor.launch { syncSubscriptions() }
    }

    /**
     * Starts a poll only when none is active; the coroutine reads the revision when it runs, not
     * when launched.
     */
    fun ensureConnected() {
        val job = pollJob
        if (job == null || !job.isActive) {
            if (!enabled) return
            pollJob = syncExecutor.launch { needsReconnect(revisionFlow.value.revision) }
        }
    }

    /**
     * The block runs before the sync in the same coroutine, so the sync sees its change.
     */
    fun launchUpdate(block: () -> Unit) {
        syncExecutor.launch {
            block()
            syncSubscriptions()
        }
    }

    /**
     * Reads the handler set once; stops early if the client closes mid-loop, and logs and skips a
     * handler's Exception so the rest still run. Handlers added under the event's type (see
     * subscribe(PageNotifierConfig)) run after those of its channel.
     */
    fun dispatch(message: RealtimeEnvelope, channelId: String) {
        val handlers = stateFlow.value.handlers.let { it[channelId].orEmpty() + it[message.eventType].orEmpty() }
        for (handler in handlers) {
            if (stateFlow.value.owner) {
                break
            }
            try {
                handler(message)
            } catch (e: Exception) {
                KioskLog.log(logger, "handler for ${channelId} failed: ${e.message}")
            }
        }
    }

    /** An event-type subscription: the config's listener gets every event of its type, on any channel. */
    fun subscribe(config: PageNotifierConfig) = addListener(config.eventType, config.listener)

    /**
     * Handlers are held in a Set, so adding the same lambda instance twice keeps one entry.
     */
    fun addListener(channelId: String, listener: (RealtimeEnvelope) -> Unit) {
        updateState { currentState ->
            currentState.copy(
                handlers = currentState.handlers + (channelId to (currentState.handlers[channelId].orEmpty() + listener))
            )
        }
    }

    /**
     * An emptied set removes the channel key, keeping handlers free of empty entries.
     */
    fun removeListener(channelId: String, listener: (RealtimeEnvelope) -> Unit) {
        updateState { currentState ->
            val remaining = currentState.handlers[channelId].orEmpty() - listener
            currentState.copy(
                handlers = if (remaining.isEmpty()) {
                    currentState.handlers - channelId
                } else {
                    currentState.handlers + (channelId to remaining)
                }
            )
        }
    }

    /**
     * update may run several times under contention, so it must have no side effects; an unchanged
     * result returns without writing.
     */
    fun updateState(update: (RealtimeState) -> RealtimeState) {
        while (true) {
            val current = stateFlow.value
            val next = update(current)
            if (current == next) {
                return
            }
            if (stateFlow.compareAndSet(current, next)) {
                return
            }
        }
    }

    /**
     * Bumps the revision under the lock; with isScheduled true it also marks the epoch closed,
     * after which token fetches and reconnect checks do nothing.
     */
    suspend fun refreshConnection(isScheduled: Boolean) {
        mutex.withLock {
            invalidateJobs(isScheduled)
        }
    }

    // Shares one token request per revision and channel; results of an outdated revision are dropped.
    suspend fun fetchRealtimeToken(
        request: TokenRequest,
        revision: Long,
        channel: String?,
        fetch: suspend () -> String,
    ) {
        val key = Pair(revision, channel)
        val job = mutex.withLock {
            val current = revisionFlow.value
            if (current.closed) return
            if (current.revision != revision) return
            // runCatching turns a fetch failure into a Result, so await throws only if the
            // Deferred itself is cancelled, as invalidateJobs does.
            pendingJobs.getOrPut(key) { syncExecutor.async { runCatching { fetch() } } }
        }
        val result = try {
            job.await()
        } finally {
            mutex.withLock {
                // The identity check keeps a waiter from removing a newer request stored under the
                // same key.
                if (job.isCompleted && pendingJobs[key] === job) {
                    pendingJobs.remove(key)
                }
            }
        }
        // Rechecked because the revision can move on while the fetch runs.
        mutex.withLock {
            val current = revisionFlow.value
            if (current.closed || current.revision != revision) return
            val error = result.exceptionOrNull()
            if (error == null) {
                val token = result.getOrThrow()
                request.callback.onResult(null, token)
            } else {
                val message = error.message ?: "Realtime token request failed"
                request.callback.onResult(IllegalStateException(message), null)
            }
        }
    }

    /**
     * Returns true only when the revision is current, not closed and the scheduler is inactive; it
     * then starts a new revision and cancels pending token requests, so the next sync disconnects
     * on the revision mismatch.
     */
    suspend fun needsReconnect(revision: Long): Boolean {
        return mutex.withLock {
            val current = revisionFlow.value
            if (!current.closed && current.revision == revision && !scheduler.isActive()) {
                invalidateJobs(false)
                true
            } else {
                false
            }
        }
    }

    /**
     * subscriptionMutex serialises all syncs. In the owner state it clears local and scheduler
     * subscriptions, shuts the socket down, and detaches it from the scheduler.
     */
    suspend fun syncSubscriptions() {
        subscriptionMutex.withLock {
            val state = stateFlow.value
            if (state.owner) {
                if (!closing && enabled) {
                    closing = true
                    subscribedChannels.clear()
                    published = false
                    scheduler.subscriptions.clear()
                    try {
                        val socket = scheduler.socket
                        if (socket != null) {
                            val executor = socket.executor
                            try {
                                executor.submit(Runnable { socket.processShutdown() })
                            } catch (e: RejectedExecutionException) {
                                // The executor has already been shut down.
                            }
                            // Waits at most one second for the socket executor to terminate and
                            // continues after the timeout either way.
                            executor.awaitTermination(1000L, TimeUnit.MILLISECONDS)
                        }
                    } catch (e: InterruptedException) {
                        // Restores the interrupt flag; socket and owner are still cleared below.
                        Thread.currentThread().interrupt()
                    }
                    scheduler.socket = null
                    scheduler.owner = null
                }
                return
            }
            if (closing) return
            val revision = revisionFlow.value.revision
            if (connectedRevision != revision) {
                scheduler.disconnect()
                published = false
                connectedRevision = revision
            }
            val wanted = state.subscriptions.keys
            // Subscribed {a, b} with wanted {b, c} unsubscribes a, then subscribes c.
            for (channel in subscribedChannels - wanted) {
                scheduler.unsubscribe(channel)
                subscribedChannels.remove(channel)
            }
            for (channel in wanted - subscribedChannels) {
                scheduler.subscribe(channel)
                subscribedChannels.add(channel)
            }
            // Submits the connect on the socket's executor; when the request is off, a published
            // or active scheduler is disconnected.
            if (state.connectRequested) {
                if (!published || !scheduler.isActive()) {
                    val socket = scheduler.socket
                    if (socket != null) {
                        socket.executor.submit(Runnable { socket.processConnect() })
                    }
                    published = true
                }
            } else if (published || scheduler.isActive()) {
                scheduler.disconnect()
                published = false
            }
        }
    }

    companion object {
        /**
         * "kiosk:12" gives RealtimeChannel("kiosk", 12); "kiosk:0", "kiosk:x", "kiosk:1:2" and
         * "room:5" throw IllegalArgumentException.
         */
        fun parseChannel(channelId: String): RealtimeChannel {
            val parts = channelId.split(':')
            require(parts.size == 2) { "Invalid realtime channel" }
            require(parts[0] == "kiosk") { "Unsupported realtime channel" }
            val id = parts[1].toIntOrNull()
            require(id != null && id > 0) { "Invalid realtime channel id" }
            return RealtimeChannel(parts[0], id)
        }
    }
}

/** What subscribe takes for an event type ("kiosk.updated", ...); kind 1, the only one the callers pass, adds the listener. */
class PageNotifierConfig(val kind: Int, val listener: (RealtimeEnvelope) -> Unit, val eventType: String)
