package com.calrorel.kiosk.android.telemetry

import android.app.Application
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import io.ktor.client.statement.bodyAsText
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.Environment
import unnamed.JsonLogStore
import unnamed.KioskLogCache
import unnamed.LogCacheHolder
import unnamed.LogStorage
import unnamed.RemoteLogger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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

    /** A level is read only from a known prefix followed by a space. */
    @Test
    fun levelPrefixRule() {
        assertEquals("error" to "disk full", RemoteLogger.parseLevel("ERROR disk full"))
        assertEquals(null to "ERRORS: 2", RemoteLogger.parseLevel("ERRORS: 2"))
    }
}
