package com.calrorel.kiosk.android

import com.calrorel.kiosk.standin.server.KioskServerStandIn
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.Environment
import unnamed.RealtimeClient
import unnamed.RealtimeEnvelope
import unnamed.RealtimeProvider
import unnamed.RealtimeTokenSource

@RunWith(RobolectricTestRunner::class)
class RealtimeTest {
    private val server = KioskServerStandIn().start()
    private val api = ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null))
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client = RealtimeClient(server.realtimeUrl, RealtimeTokenSource(api), RealtimeProvider(), scope)

    @After
    fun stop() {
        runBlocking { client.close() }
        scope.cancel()
        server.close()
    }

    private fun pairKiosk(): Int = pairKiosk(api, server)

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    /** Connected with its tokens and subscribed to its channel, the kiosk gets a pushed kiosk.updated in its handler. */
    @Test
    fun pushedKioskUpdatedReachesHandler() {
        val kioskId = pairKiosk()
        val channel = "kiosk:$kioskId"
        val received = LinkedBlockingQueue<RealtimeEnvelope>()
        client.addListener(channel) { received.add(it) }
        client.subscribe(channel)
        client.connect()
        await { server.realtime.subscribers(channel) == 1 }
        assertTrue(client.status.value.isConnected)
        server.pushEvent(kioskId, "kiosk.updated", buildJsonObject { put("config_version", 2) })
        val event = received.poll(5, TimeUnit.SECONDS)!!
        assertEquals("kiosk.updated", event.eventType)
        assertEquals(kioskId.toString(), event.aggregateId)
    }

    /** The server issues no subscription token for another kiosk's channel, so that channel is never joined. */
    @Test
    fun otherKioskChannelIsRefused() {
        val kioskId = pairKiosk()
        client.subscribe("kiosk:${kioskId + 1}")
        client.subscribe("kiosk:$kioskId")
        client.connect()
        await { server.realtime.subscribers("kiosk:$kioskId") == 1 }
        Thread.sleep(300)
        assertEquals(0, server.realtime.subscribers("kiosk:${kioskId + 1}"))
        assertTrue(ShadowLog.getLogsForTag("RealtimeClient").any { "kiosk:${kioskId + 1} refused" in it.msg })
    }

    companion object {
        /** Pairs a kiosk on the stand-in; the client's API calls then carry its bearer token. */
        fun pairKiosk(api: ApiClient, server: KioskServerStandIn): Int = runBlocking {
            val session = "s".repeat(43)
            val headers = mapOf("X-Pairing-Attempt-Token" to "a".repeat(43), "X-Kiosk-Session-Token" to session)
            val issued = Json.parseToJsonElement(api.requestPairingCode(headers, JsonObject(emptyMap())).bodyAsText()).jsonObject["data"]!!.jsonObject
            api.tokenProvider = { session }
            server.approvePairing(issued["code"]!!.jsonPrimitive.content)
        }
    }
}
