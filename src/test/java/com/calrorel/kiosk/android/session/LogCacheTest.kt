package com.calrorel.kiosk.android.session

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.JsonLogStore
import unnamed.KioskLogCache
import unnamed.LogEntry
import unnamed.logFileName

class LogCacheTest {
    private val hour = 3_600_000L
    private val t0 = System.currentTimeMillis() - 3 * hour
    private fun entry(at: Long, message: String, saleId: String? = null, orderId: Long? = null) =
        LogEntry(at, at.toString(), saleId = saleId, orderId = orderId, tag = "pay", message = message)

    /** Entries land in hourly NDJSON files; a sale's lines are found with the padding around them. */
    @Test
    fun saleLinesFoundAcrossHourFiles() = runBlocking {
        val dir = Files.createTempDirectory("logs").toFile()
        val cache = KioskLogCache(JsonLogStore(dir))
        listOf(
            entry(t0, "idle"),
            entry(t0 + 60_000, "sale started", saleId = "S-1"),
            entry(t0 + hour, "charged", orderId = 42),
            entry(t0 + hour + 30_000, "receipt", saleId = "S-1"),
            entry(t0 + 2 * hour, "later"),
        ).forEach { cache.entries.trySend(it) }

        val slice = cache.findSale("S-1", t0, t0 + 3 * hour, 60_000, 10_000)!!
        assertEquals(listOf("idle", "sale started", "charged", "receipt"),
            slice.bytes.decodeToString().lines().filter { it.isNotEmpty() }.map { it.substringAfter("\"message\":\"").substringBefore('"') })
        assertTrue(dir.list()!!.toList().containsAll(listOf(logFileName(t0), logFileName(t0 + hour), logFileName(t0 + 2 * hour))))
        assertEquals(1, cache.readLogRange(t0, t0 + 3 * hour, 150).lineCount)
    }

    /** A store made from the path of a directory not there yet writes an order's JSON into it. */
    @Test
    fun storeFromAPathWritesIntoANewDirectory() {
        val store = JsonLogStore(File(Files.createTempDirectory("logs").toFile(), "journal").path)
        store.writeJson("A1", "{}")
        assertEquals("{}", store.readJson("A1"))
    }
}
