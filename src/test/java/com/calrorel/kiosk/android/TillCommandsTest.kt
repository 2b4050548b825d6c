package com.calrorel.kiosk.android

import com.calrorel.kiosk.standin.server.KioskServerStandIn
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.CommandDispatcher
import unnamed.Environment
import unnamed.JsonLogStore
import unnamed.KioskLogCache
import unnamed.LogCacheHolder
import unnamed.LogStorage
import unnamed.RemoteLogger
import unnamed.ServerApi

@RunWith(RobolectricTestRunner::class)
class TillCommandsTest {
    private val server = KioskServerStandIn().start()
    private val api = ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null))
    private val cache = KioskLogCache(JsonLogStore(Files.createTempDirectory("logs").toFile()))
    private val dispatcher = CommandDispatcher(
        ServerApi(api, "ru"), LogStorage(cache, api), { buildJsonObject { put("screen", "catalog") } }, { null }, { true },
        { _, _ -> null },
    )

    @After
    fun stop() {
        LogCacheHolder.instance = null
        server.close()
    }

    private fun pairKiosk(): Int = RealtimeTest.pairKiosk(api, server)

    private fun status(kioskId: Int, id: String) =
        server.commandResults(kioskId).single { it["id"]!!.jsonPrimitive.content == id }["result"]!!.jsonObject

    /** A polled upload_logs command uploads the log under its id and its done result is posted. */
    @Test
    fun polledUploadLogsRunsAndPostsResult() = runBlocking {
        val kioskId = pairKiosk()
        LogCacheHolder.instance = cache
        RemoteLogger.logLine("engine", "shift opened")
        val id = server.enqueueTillCommand(kioskId, "upload_logs", buildJsonObject { put("from", 0); put("to", System.currentTimeMillis() + 1000) })
        dispatcher.processServerCommands()
        assertEquals("done", status(kioskId, id)["status"]!!.jsonPrimitive.content)
        assertEquals(id, server.uploadedLogs().single()["meta"]!!.jsonObject["command_id"]!!.jsonPrimitive.content)
    }

    /** Without a till callback, a till command is answered not_ready. */
    @Test
    fun tillCommandWithoutTillIsNotReady() = runBlocking {
        val kioskId = pairKiosk()
        val id = server.enqueueTillCommand(kioskId, "close_shift")
        dispatcher.processServerCommands()
        val result = status(kioskId, id)
        assertEquals("failed", result["status"]!!.jsonPrimitive.content)
        assertEquals("not_ready", result["error"]!!.jsonObject["code"]!!.jsonPrimitive.content)
    }
}
