/*
 * Buffers log entries in memory and persists them as newline-delimited JSON, one file per hour,
 * under per-file, total-size and age limits. flushBuffer drains the channel into hourly files and
 * then prunes. readLogRange and findSale flush first, so buffered entries become visible, then
 * scan the files in time order under the same mutex. Files are recognised only by
 * FILE_NAME_PATTERN, whose fixed-width digits make string order match time order; pruning and
 * range selection both rely on that.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

// 8 MiB cap for a single hourly log file.
private const val MAX_HOUR_FILE_BYTES = 8L * 1024 * 1024

// 50 MiB cap for all log files kept on disk.
private const val MAX_TOTAL_BYTES = 50L * 1024 * 1024

// Files older than seven days are deleted.
private const val RETENTION_MILLIS = 7L * 24 * 60 * 60 * 1000

// Pruning runs at most once an hour.
private const val PRUNE_INTERVAL_MILLIS = 60L * 60 * 1000

/**
 * Once this many entries are waiting, each new one evicts the oldest silently, and that loss is
 * not added to skippedCount.
 */
private const val CHANNEL_CAPACITY = 20000

// Entries wait in a bounded channel that drops the oldest when full; a mutex serializes all
// log-file IO.
class KioskLogCache(private val directory: JsonLogStore) {
    /**
     * Retention, cutoffs and prune cadence all read this one wall clock, so they shift if the
     * system time jumps.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }
    @JvmField
    val entries = Channel<LogEntry>(CHANNEL_CAPACITY, BufferOverflow.DROP_OLDEST)
    private val mutex = Mutex()
    var job: Job? = null

    /**
     * Counts entries dropped by the per-hour cap; it only changes inside flushBuffer while the
     * mutex is held.
     */
    @Volatile
    private var skippedCount = 0L
    private var lastPruneTime = 0L

    /**
     * Drains whatever is buffered, groups by hour, appends to the matching file within the
     * per-hour cap, then prunes on the hourly cadence.
     */
    suspend fun flushBuffer() {
        mutex.withLock {
            val batch = buildList {
                // tryReceive never suspends, so the loop ends at the first failed receive and
                // takes only what is already buffered.
                while (true) {
                    add(entries.tryReceive().getOrNull() ?: break)
                }
            }

            if (batch.isNotEmpty()) {
                // groupBy keeps each hour's entries in received order, so lines are appended in
                // that order.
                for ((fileName, entries) in batch.groupBy { logFileName(it.timestampMillis) }) {
                    val existing = directory.resolveFile(fileName).length()
                    if (existing >= MAX_HOUR_FILE_BYTES) {
                        // Hour is full — count what we can't keep.
                        skippedCount += entries.size
                        continue
                    }
                    val block = StringBuilder()
                    var kept = 0
                    for (entry in entries) {
                        val line = LogEntry.json.encodeToString(LogEntry.serializer(), entry) + '\n'
                        // The first entry that would pass the cap ends the loop, so later entries
                        // are skipped even if they would fit; e.g. with 100 bytes left and lines
                        // of 80, 40 and 10, only the 80 is kept.
                        if (existing + block.length + line.length > MAX_HOUR_FILE_BYTES) {
                            break
                        }
                        block.append(line)
                        kept++
                    }
                    skippedCount += entries.size - kept

                    if (block.isNotEmpty()) {
                        val bytes = block.toString().encodeToByteArray()
                        directory.directory.mkdirs()
                        // Append mode preserves what earlier flushes wrote to the same hour.
                        FileOutputStream(directory.resolveFile(fileName), true).use {
                            it.write(bytes)
                        }
                    }
                }
            }

            // Pruning runs after the writes, so new data counts toward the total; lastPruneTime
            // starts at zero, so the first flush always prunes.
            if (clock() - lastPruneTime >= PRUNE_INTERVAL_MILLIS) {
                pruneOldFiles()
                lastPruneTime = clock()
            }
        }
    }

    /**
     * Drops files older than the retention period (by their date-stamped name), then deletes the
     * oldest remaining until we're back under [MAX_TOTAL_BYTES], always keeping at least one file.
     */
    fun pruneOldFiles() {
        val cutoffName = logFileName(clock() - RETENTION_MILLIS)
        val files = listLogFiles()
        for (name in files) {
            // The file named for the cutoff compares equal, not less, so the hour holding the
            // cutoff survives.
            if (name < cutoffName) {
                directory.resolveFile(name).delete()
            }
        }
        // Derived from the listing taken before deletion and still ascending, so index zero is
        // always the oldest survivor.
        val remaining = files.filter { it >= cutoffName }.map { it to directory.resolveFile(it).length() }.toMutableList()
        var total = remaining.sumOf { it.second }
        // Example: files of 30, 15 and 10 MiB total 55; removing the 30 MiB one leaves 25 and ends
        // the loop.
        while (total > MAX_TOTAL_BYTES && remaining.size > 1) {
            val (name, size) = remaining.removeAt(0)
            directory.resolveFile(name).delete()
            total -= size
        }
    }

    /**
     * Flushes the buffer, then finds the first and last lines within [defaultFrom, defaultTo] that
     * mention the sale and returns the lines of that span, padded by [contextPaddingMillis] on each
     * side and capped at [limit] bytes. Returns null if no line mentions the sale.
     */
    suspend fun findSale(saleId: String, defaultFrom: Long, defaultTo: Long, contextPaddingMillis: Long, limit: Long): LogSlice? {
        flushBuffer()
        return mutex.withLock {
            // HOW THE SEARCH WORKS: We build the exact substring we're looking for (including quotes
            // and colon) so we can do a fast string search instead of parsing every line as JSON.
            val needle = "\"sale_id\":\"${saleId.replace("\"", "")}\""

            // If the sale id is a number, lines carrying it as `"order_id":<n>` match as well.
            val orderNeedle = saleId.toLongOrNull()?.let { "\"order_id\":$it" }
            var earliest = Long.MAX_VALUE
            var latest = Long.MIN_VALUE

            for (fileName in filesInRange(defaultFrom, defaultTo)) {
                val bytes = directory.readBytes(fileName) ?: continue
                val text = bytes.decodeToString()
                for (line in text.lineSequence()) {
                    // Match if the line contains the sale_id, or else the bare order_id.
                    val matchesSaleId = line.contains(needle)
                    // toLongOrNull normalises the id, so "0042" yields the needle "order_id":42.
                    val matchesOrderId = orderNeedle != null && containsOrderId(line, orderNeedle)
                    if (!matchesSaleId && !matchesOrderId) continue

                    // Matching lines without a parsable timestamp or outside the default window
                    // are ignored and never widen the span.
                    val timestamp = LogEntry.parseTimestamp(line) ?: continue
                    if (timestamp !in defaultFrom..defaultTo) continue

                    if (timestamp < earliest) earliest = timestamp
                    if (timestamp > latest) latest = timestamp
                }
            }

            if (earliest == Long.MAX_VALUE) {
                null
            }
            // The matched span is widened on both sides to show the adjacent events.
            else {
                // The padded window can reach past defaultFrom and defaultTo; it is read while the
                // mutex is still held.
                readLimited(earliest - contextPaddingMillis, latest + contextPaddingMillis, limit)
            }
        }
    }

    // True when the needle occurs without a further digit after it, so 12 doesn't match 123.
    private fun containsOrderId(line: String, orderNeedle: String): Boolean {
        // Example: needle "order_id":12 in a line holding "order_id":123 is followed by a digit,
        // so the search resumes past it and fails unless another occurrence ends at a non-digit.
        var index = line.indexOf(orderNeedle, 0)
        while (index >= 0) {
            val end = orderNeedle.length + index
            if (end >= line.length || !line[end].isDigit()) {
                return true
            }
            index = line.indexOf(orderNeedle, end)
        }
        return false
    }

    // Every log file whose name falls between the files for [fromMillis] and [toMillis], inclusive,
    // sorted chronologically.
    private fun filesInRange(fromMillis: Long, toMillis: Long): List<String> {
        // The file holding fromMillis is included although part of its hour precedes fromMillis,
        // so callers still filter lines by timestamp.
        val from = logFileName(fromMillis)
        val upperFrom = logFileName(toMillis)
        return listLogFiles().filter { it >= from && it <= upperFrom }
    }

    /**
     * Returns every file present on disk whose name matches the rotation pattern, sorted
     * lexicographically so they come out chronological.
     */
    private fun listLogFiles(): List<String> = directory.directory.list()?.toList().orEmpty()
        .filter { FILE_NAME_PATTERN.matches(it) }.sorted()

    /**
     * Flushes the buffer, then reads the persisted lines within [fromMillis, toMillis], capped at
     * [limit] bytes by dropping the oldest already-read lines.
     */
    suspend fun readLogRange(fromMillis: Long, toMillis: Long, limit: Long): LogSlice {
        // Flushing and reading take the mutex separately, so entries flushed by another caller in
        // between may also appear.
        flushBuffer()
        return mutex.withLock { readLimited(fromMillis, toMillis, limit) }
    }

    /**
     * Reads matching lines within [fromMillis, toMillis], newest-preserving when
     * over [limit]. Joins them with newlines and converts to UTF-8 bytes.
     */
    private fun readLimited(fromMillis: Long, toMillis: Long, limit: Long): LogSlice {
        val deque = ArrayDeque<String>()
        var totalBytes = 0L
        var truncated = false
        for (fileName in filesInRange(fromMillis, toMillis)) {
            val bytes = directory.readBytes(fileName) ?: continue
            val text = bytes.decodeToString()
            for (line in text.lineSequence()) {
                if (line.isEmpty()) continue
                val timestamp = LogEntry.parseTimestamp(line) ?: continue
                if (timestamp !in fromMillis..toMillis) continue

                deque.addLast(line)
                // Each line counts its UTF-8 byte length plus one for the newline appended when the
                // slice is built.
                totalBytes += line.encodeToByteArray().size + 1
                // Evicting from the front keeps the newest lines; e.g. with limit 100 and
                // 59-character lines, the second line raises the count to 120, so the first is
                // dropped, leaving 60 and setting truncated.
                while (totalBytes > limit && deque.isNotEmpty()) {
                    val removed = deque.removeFirst()
                    totalBytes -= removed.encodeToByteArray().size + 1
                    truncated = true
                }
            }
        }
        // Keeps the builder's capacity hint from going negative when the count converts to a
        // negative Int.
        val requested = if (totalBytes.toInt() >= 0) totalBytes.toInt() else 0
        val buffer = buildString(requested) { deque.forEach { line -> append(line).append('\n') } }.encodeToByteArray()
        return LogSlice(
            requestedFrom = fromMillis,
            requestedTo = toMillis,
            lineCount = deque.size,
            bytes = buffer,
            truncated = truncated,
        )
    }

    companion object {
        private val FILE_NAME_PATTERN = Regex("^kiosk-\\d{8}-\\d{2}\\.jsonl$")
    }
}

/** The hourly file holding [millis]: kiosk-yyyyMMdd-HH.jsonl in UTC, so name order is time order. */
fun logFileName(millis: Long): String =
    SimpleDateFormat("'kiosk-'yyyyMMdd-HH'.jsonl'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millis)
