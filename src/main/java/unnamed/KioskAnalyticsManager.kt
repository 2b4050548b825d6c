/*
 * Collects kiosk analytics events into per-visit records, keeps them as JSON in a keyed text
 * store, and uploads them in batches. Public tracking calls enqueue suspend tasks on an unlimited
 * channel, and one coroutine drains that channel in order, so records are built one at a time.
 * Each visit is tied to the current session's connection, slot and timestamp. A visit's loose
 * events are sealed into batches of up to 50 when it fills, is flushed or is closed. uploadMutex
 * guards the pending map and its stored copy, while queueMutex keeps a single upload loop sending
 * the oldest visit's first batch.
 */
package unnamed

import java.time.Instant
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

class KioskAnalyticsManager(
    private val api: ServerApi,
    private val storage: KeyedTextStore,
    private val scope: CoroutineScope,
    namespace: String,
) {
    companion object {
        private const val maxEventsPerBatch = 50
        /**
         * 24 hours in milliseconds (86,400,000): the longest time since a visit's start for which
         * it can still take new events.
         */
        private const val sessionVisitGapMs = 24L * 60 * 60 * 1000
        /**
         * 30 minutes in milliseconds (1,800,000): the longest idle gap since a visit's last event
         * before a new visit is started.
         */
        private const val activityGapMs = 30L * 60 * 1000
        private const val initialRetryDelayMs = 1_000L
    }

    private var session: AnalyticsOwner? = null
    private var sessionTimestamp = 0L
    private var flushJob: Job? = null
    private var retryJob: Job? = null

    private var closed = false

    private val uploadMutex = Mutex()
    private val queueMutex = Mutex()
    /**
     * Yields ISO-8601 instants, which findOrCreateEvent parses back with Instant.parse, so the
     * format of these ids must stay parseable.
     */
    private val idProvider: () -> String = { Instant.now().toString() }
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Visits by id, each holding loose events and sealed batches; this map is the source for every
     * persist call.
     */
    private val pendingEvents = mutableMapOf<String, StoredEvent>()
    private val eventsByKey = mutableMapOf<String, StoredEvent>()
    private val storageKey = "kiosk.analytics-events." + namespace.lowercase() + ".v1"
    private val eventChannel = Channel<suspend () -> Unit>(Channel.UNLIMITED)
    private lateinit var initJob: Job
    /**
     * Backoff base for scheduleRetry; it doubles on each retry and resets to 1 second after any
     * batch is sent or discarded.
     */
    private var retryDelay = initialRetryDelayMs

    init {
        // Restores visits left over from an earlier run; a decode failure or a version other than
        // 1 makes check throw, and the stored entry is removed.
        try {
            val raw = storage.readText(storageKey)
            if (raw != null) {
                val state = json.decodeFromString(StoredState.serializer(), raw)
                check(state.version == 1)
                for (e in state.events) {
                    pendingEvents[e.id] = e
                }
            }
        } catch (ignored: Exception) {
            storage.removeText(storageKey)
        }

        // Runs queued tracking tasks one after another.
        initJob = scope.launch {
            for (task in eventChannel) task()
        }
    }

    fun trackInteraction(slot: Int, timestamp: Long, category: String, action: String, label: String? = null, code: Int? = null, screen: String? = null, element: String? = null, message: String? = null) {
        // The id and time are taken at call time rather than when the queued task runs, so
        // occurredAt reflects the moment of the call.
        val eventId = UUID.randomUUID().toString()
        val on = idProvider()
        val event = KioskAnalyticsEvent(2047, eventId, on, category, action, label, code, screen, null, element, message, null)
        eventChannel.trySend { recordEvent(slot, timestamp, event) }
    }

    fun trackFailure(slot: Int, timestamp: Long, category: String, action: String, message: String, label: String? = null, code: Int? = null, element: String? = null, attempt: Int? = null) {
        val eventId = UUID.randomUUID().toString()
        val on = idProvider()
        eventChannel.trySend {
            val event = KioskAnalyticsEvent(2047, eventId, on, category, action, label, code, null, attempt, element, message, null)
            recordEvent(slot, timestamp, event)
        }
    }

    /**
     * A catalog entity's view (KioskSession.trackEntityViewed, missing here and written from that call): the visit's
     * event with the entity's type and id. Its [key] ("entity:<type>:<id>") has no field in this API's batch.
     */
    fun logEntityEvent(slot: Int, timestamp: Long, key: String, category: String, action: String, entityType: String, entityId: Int) {
        // The entity type goes in as the label and the entity id as the code.
        trackInteraction(slot, timestamp, category, action, entityType, entityId)
    }

    /** Seals the visits' events queued so far into batches and sends them (the app leaving or coming back to the foreground). */
    fun flush() {
        eventChannel.trySend {
            compactEvents()
            scheduleUpload()
        }
    }

    private suspend fun uploadEvents() {
        // queueMutex is held for the whole loop so two scheduled uploads cannot send the same
        // batch. uploadMutex is taken only around map reads and writes, never across the network
        // call.
        return queueMutex.withLock {
            while (true) {
                val event: StoredEvent?

                uploadMutex.withLock {
                    val session = session
                    if (session != null) {
                        // Only visits of the current connection that have sealed batches are
                        // eligible; the earliest startedAt goes first, so batches leave in visit
                        // order.
                        val oldest = pendingEvents.values.filter {
                            it.connectionId == session.connectionId && it.batches.isNotEmpty()
                        }.minByOrNull { it.startedAt }
                        event = oldest
                    } else {
                        event = null
                    }
                }

                if (event == null) {
                    return
                }

                val batch = event.batches.first()

                try {
                    val sessionDto = KioskAnalyticsSession(
                        event.id,
                        event.devicePlatform,
                        event.clientVersion,
                        event.startedAt,
                    )
                    api.sendAnalyticsEvents(sessionDto, batch)
                } catch (exc: CancellationException) {
                    throw exc
                } catch (exc: Exception) {
                    val status = (exc as? ApiException)?.statusCode
                    // A null status, as for a non-API exception, fails the range test and is
                    // retried. Other 4xx codes are treated as permanent, so the batch is dropped
                    // and the loop moves to the next one, while 401, 408, 429 and 5xx back off.
                    if (status in 400..499 && status != 401 && status != 408 && status != 429) {
                        RemoteLogger.logLine("analytics", "WARN discarding permanently rejected batch " + batch.id + " " + status + " " + (exc as? ApiException)?.code)
                        uploadMutex.withLock {
                            val current = pendingEvents[event.id]
                            // Drops the batch only if it is still first, so a map changed during
                            // the send is left alone.
                            if (current != null && current.batches.firstOrNull()?.id == batch.id) {
                                pendingEvents[event.id] = current.copy(batches = current.batches.drop(1))
                            }
                            retryJob?.cancel()
                            retryJob = null
                            retryDelay = initialRetryDelayMs
                            pruneExpired()
                            persist()
                        }
                        continue
                    }
                    // Ends this loop; the delayed retry job will start a fresh one.
                    scheduleRetry()
                    return
                }

                uploadMutex.withLock {
                    val current = pendingEvents[event.id]
                    // Same guarded removal after a successful send, followed by a backoff reset
                    // and pruning of visits with nothing left.
                    if (current != null && current.batches.firstOrNull()?.id == batch.id) {
                        pendingEvents[event.id] = current.copy(batches = current.batches.drop(1))
                    }
                    retryJob?.cancel()
                    retryJob = null
                    retryDelay = initialRetryDelayMs
                    pruneExpired()
                    persist()
                }
            }
        }
    }

    private suspend fun recordEvent(slot: Int, timestamp: Long, event: KioskAnalyticsEvent) {
        var compact = false

        uploadMutex.withLock {
            // The event's own occurredAt is the timestamp used to test the visit gaps; a null
            // result means no matching session, and the event is dropped.
            val session = findOrCreateEvent(slot, timestamp, event.occurredAt)
            if (session == null) {
                return
            }

            val updated = session.copy(
                lastSeenAt = event.occurredAt,
                events = session.events + event,
            )
            // At 50 loose events the visit is sealed and uploaded right away instead of waiting
            // for the flush job.
            val result = if (updated.events.size >= maxEventsPerBatch) {
                compact = true
                capBatches(updated)
            } else {
                updated
            }

            pendingEvents[session.id] = result
            persist()
        }

        if (compact) {
            scheduleUpload()
        }

        // At most one flush job runs at a time; later events ride on the one already active.
        val flush = flushJob
        if (flush != null && flush.isActive) return
        flushJob = scope.launch {
            compactEvents()
            scheduleUpload()
        }
    }

    private suspend fun compactEvents() {
        val self = currentCoroutineContext()[Job]
        // The identity check stops the flush job from cancelling itself when it is the caller.
        if (flushJob !== self) flushJob?.cancel()
        flushJob = null

        uploadMutex.withLock {
            val contentKeys = pendingEvents.keys.toList()
            for (it in contentKeys) {
                val event = pendingEvents[it] ?: continue
                pendingEvents[it] = capBatches(event)
            }
            persist()
        }
    }

    suspend fun updateSession(connection: AnalyticsOwner, timestamp: Long) {
        uploadMutex.withLock {
            if (closed) return

            // Repeating the same session is a no-op, so nothing is closed or re-persisted.
            if (session == connection && sessionTimestamp == timestamp) return

            session = connection
            sessionTimestamp = timestamp

            val contentKeys = pendingEvents.keys.toList()
            for (it in contentKeys) {
                val event = pendingEvents[it] ?: continue
                if (event.closed) continue
                val current = session
                if (current != null
                    && event.connectionId == current.connectionId
                    && event.slot == current.slot
                    && event.sessionTimestamp == sessionTimestamp
                ) continue

                // Any open visit from another connection, slot or timestamp is closed and its
                // events sealed, so it can still be sent once its connection is current.
                pendingEvents[it] = capBatches(event.copy(closed = true))
            }

            pruneExpired()
            persist()
        }

        scheduleUpload()
    }

    suspend fun currentSessionInfo(slot: Int): KioskAnalyticsSession? {
        var result: KioskAnalyticsSession? = null

        uploadMutex.withLock {
            val sess = session
            if (!closed && sess != null && sess.slot == slot) {
                // Passing null makes the visit test use the current time; this may create a visit,
                // hence the persist.
                val event = findOrCreateEvent(slot, sessionTimestamp, null)
                if (event != null) {
                    persist()
                    result = KioskAnalyticsSession(
                        event.id,
                        event.devicePlatform,
                        event.clientVersion,
                        event.startedAt,
                    )
                }
            }
        }

        scheduleUpload()
        return result
    }

    private fun findOrCreateEvent(slot: Int, timestamp: Long, sessionId: String?): StoredEvent? {
        val session = session
        // Returns null unless the session, slot and timestamp all match the current ones.
        if (session == null || session.slot != slot || sessionTimestamp != timestamp) return null
        val eventContent = sessionId ?: idProvider()
        val stamp = Instant.parse(eventContent).toEpochMilli()
        val previous = pendingEvents.values.filter {
            !it.closed && it.connectionId == session.connectionId && it.slot == slot && it.sessionTimestamp == timestamp
        }.sortedBy { it.startedAt }
        for (event in previous) {
            val startGap = stamp - Instant.parse(event.startedAt).toEpochMilli()
            val activityGap = stamp - Instant.parse(event.lastSeenAt).toEpochMilli()
            // Example: a visit that started at 10:00 and was last seen at 10:20 is reused for an
            // event at 10:45 (a 25-minute gap), but it is closed at 10:55 (35 minutes). A negative
            // gap also closes it.
            if (startGap in 0..<sessionVisitGapMs && activityGap in 0..<activityGapMs) return event
            pendingEvents[event.id] = capBatches(event.copy(closed = true))
        }
        val newId = UUID.randomUUID().toString()
        val connectionId = session.connectionId
        val osName = "android"
        val normalizedOs = osName.lowercase()
        // Maps the lowercase OS name to ios, android or other; the fixed name here yields android.
        val platform = if ((normalizedOs == "ios")) {
            "ios"
        } else {
            if ((normalizedOs == "android")) {
                "android"
            } else {
                "other"
            }
        }
        val trimmedVersion = "1.1.1".trim().toString()
        val version = trimmedVersion
        // An empty version is stored as null, and a longer one is cut to 64 characters.
        val clientVersion: String? = if (version.isEmpty()) null else version.take(64)
        // A new visit starts and is last seen at the same instant, with no events or batches.
        val event = StoredEvent(newId, connectionId, slot, timestamp, platform, clientVersion, eventContent, eventContent, false, emptyList(), emptyList())
        pendingEvents[newId] = event
        return event
    }

    private fun persist() {
        if (pendingEvents.isEmpty()) {
            // An empty map removes the stored entry instead of writing an empty list.
            storage.removeTextDurably(storageKey)
            return
        }

        val state = StoredState(pendingEvents.values.toList())
        storage.storeTextDurably(storageKey, json.encodeToString(StoredState.serializer(), state))
    }

    private fun pruneExpired() {
        // Drops closed visits that have nothing left to send.
        pendingEvents.entries.removeAll { it.value.closed && it.value.events.isEmpty() && it.value.batches.isEmpty() }
    }

    private fun scheduleUpload() {
        if (closed) return
        scope.launch { uploadEvents() }
    }

    private fun scheduleRetry() {
        val retry = retryJob
        // Only one retry is pending at a time, and the backoff is advanced only when a new one is
        // scheduled.
        if (retry != null && retry.isActive) return
        if (closed) return
        // Jitter the retry delay by +/-25%.
        val delayMs = (Random.nextDouble(0.75, 1.25) * retryDelay.toDouble()).toLong()
        // Delays grow 1, 2, 4, 8, 16 and 32 seconds, then hold at 60 seconds.
        retryDelay = (retryDelay * 2).coerceAtMost(60_000L)
        retryJob = scope.launch {
            delay(delayMs)
            uploadEvents()
        }
    }

    private fun capBatches(event: StoredEvent): StoredEvent {
        if (event.events.isEmpty()) return event
        val items = event.events
        // Example: 120 loose events become three new batches of 50, 50 and 20. They are appended
        // after any batches already queued.
        val chunks = items.chunked(50)
        val batches = chunks.map { AnalyticsBatchInput(UUID.randomUUID().toString(), idProvider(), it) }
        val queued = event.batches + batches
        return event.copy(events = emptyList(), batches = queued)
    }
}
