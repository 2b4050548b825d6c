package com.calrorel.kiosk.android.telemetry

import com.calrorel.kiosk.standin.server.KioskServerStandIn
import io.ktor.client.statement.bodyAsText
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import okhttp3.OkHttpClient
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.Environment
import unnamed.Exporter
import unnamed.JsonLogStore
import unnamed.KioskLogCache
import unnamed.LogCacheHolder
import unnamed.LogRecord
import unnamed.LogStorage
import unnamed.LogsConfig
import unnamed.RemoteLogger
import unnamed.Severity

@RunWith(RobolectricTestRunner::class)
class LogUploadTest {
    private val server = KioskServerStandIn().start()
    private val session = "s".repeat(43)
    private val client = ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null))

    @After
    fun stop() {
        LogCacheHolder.instance = null
        server.close()
    }

    /** Lines logged through RemoteLogger land in the cache; an upload command sends them, gzipped, to the server. */
    @Test
    fun loggedLinesAreUploadedOnCommand() = runBlocking {
        val attempt = mapOf("X-Pairing-Attempt-Token" to "a".repeat(43), "X-Kiosk-Session-Token" to session)
        val code = kotlinx.serialization.json.Json.parseToJsonElement(
            client.requestPairingCode(attempt, JsonObject(emptyMap())).bodyAsText()
        ).jsonObject["data"]!!.jsonObject["code"]!!.jsonPrimitive.content
        server.approvePairing(code)
        client.tokenProvider = { session }
        val cache = KioskLogCache(JsonLogStore(Files.createTempDirectory("logs").toFile()))
        LogCacheHolder.instance = cache
        val start = System.currentTimeMillis() - 1000
        RemoteLogger.logLine("Update", "WARN sending Bearer abc.def to the printer")

        LogStorage(cache, client).upload("logs", start, System.currentTimeMillis() + 1000, null, "cmd-1", null)

        val upload = server.uploadedLogs().single()
        assertEquals("cmd-1", upload["meta"]!!.jsonObject["command_id"]!!.jsonPrimitive.content)
        val text = upload["text"]!!.jsonPrimitive.content
        assertTrue(text, text.contains("\"level\":\"warn\"") && text.contains("Bearer ***") && text.contains("\"tag\":\"update\""))
    }

    /** Records exported as OTLP JSON arrive with their severity, body, context attributes, resource and token. */
    @Test
    fun recordsExportedAsOtlp() {
        val exporter = Exporter(LogsConfig("posthog-android", "3.0", "phc_kiosk", server.baseUrl + "/"), lazy { mapOf("service.name" to "kiosk") }, OkHttpClient())
        exporter.export(listOf(LogRecord("1700000000000000000", "1700000000000000000", Severity.WARN, "printer offline", screenName = "cart")))

        val record = server.otlpLogRecords().single()
        assertEquals("WARN", record["severityText"]!!.jsonPrimitive.content)
        assertEquals("printer offline", record["body"]!!.jsonObject["stringValue"]!!.jsonPrimitive.content)
        assertEquals("phc_kiosk", record["token"]!!.jsonPrimitive.content)
        assertEquals(listOf("screen.name"), record["attributes"]!!.jsonArray.map { it.jsonObject["key"]!!.jsonPrimitive.content })
        assertEquals(listOf("service.name", "telemetry.sdk.name", "telemetry.sdk.version"),
            record["resource"]!!.jsonObject["attributes"]!!.jsonArray.map { it.jsonObject["key"]!!.jsonPrimitive.content })
    }

    /** A level is read only from a known prefix followed by a space. */
    @Test
    fun levelPrefixRule() {
        assertEquals("error" to "disk full", RemoteLogger.parseLevel("ERROR disk full"))
        assertEquals(null to "ERRORS: 2", RemoteLogger.parseLevel("ERRORS: 2"))
    }
}
