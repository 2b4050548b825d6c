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
import kotlinx.serialization.json.JsonPrimitive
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.KioskSession
import unnamed.CredentialStore
import unnamed.PairingStatus
import unnamed.PreferenceStore
import unnamed.Environment
import unnamed.RealtimeClient
import unnamed.RealtimeEnvelope
import unnamed.RealtimeProvider
import unnamed.RealtimeTokenSource
import unnamed.ScreenState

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

    /** A session core paired on the stand-in and joined to its kiosk's channel; returns the kiosk id. */
    private fun pairedEngine(engine: KioskSession): Int {
        engine.requestPairingCode()
        await { engine.uiState().value.pairingCode != null }
        val kioskId = server.approvePairing(engine.uiState().value.pairingCode!!)
        engine.refreshPairingStatus()
        await { server.realtime.subscribers("kiosk:$kioskId") == 1 }
        return kioskId
    }

    private fun deactivation(kioskId: Int) = buildJsonObject {
        put("kiosk_id", kioskId); put("company_id", server.store.companyId); put("device_public_id", "tablet-1")
        put("reason_code", "kiosk_disabled"); put("revision", 2)
    }

    private val app = RuntimeEnvironment.getApplication()
    private val engine by lazy {
        KioskSession(PreferenceStore(app, 0), CredentialStore(app, 0), AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null), scope, "en", RealtimeProvider(), app)
    }

    /** The server's kiosk.deactivated naming this kiosk makes it forget its pairing, with the reason. */
    @Test
    fun deactivatedKioskForgetsItsPairing() {
        val kioskId = pairedEngine(engine)
        server.pushEvent(kioskId, "kiosk.deactivated", deactivation(kioskId))
        await { engine.connectionHolder.pairing.value.status == PairingStatus.UNPAIRED && engine.screen.value == ScreenState.UNPAIRED }
        assertEquals("kiosk_disabled", engine.uiState().value.error)
    }

    /** After the app went to the background and came back, a pushed kiosk.deactivated still returns the kiosk to the pairing card. */
    @Test
    fun deactivationReachesTheKioskBackFromTheBackground() {
        val kioskId = pairedEngine(engine)
        engine.coordinator.deactivate()
        await { server.realtime.subscribers("kiosk:$kioskId") == 0 }
        engine.onAppForegrounded()
        await { server.realtime.subscribers("kiosk:$kioskId") == 1 }
        server.pushEvent(kioskId, "kiosk.deactivated", deactivation(kioskId))
        await { engine.screen.value == ScreenState.UNPAIRED }
    }

    /** A deactivation of another kiosk is let pass; an invalid one is reported; the pairing stays. */
    @Test
    fun otherOrInvalidDeactivationKeepsThePairing() {
        val kioskId = pairedEngine(engine)
        // Pushed again until the report shows: a pairing answer still under way may replace the message at first.
        await {
            if (engine.uiState().value.error != "KIOSK_DEACTIVATION_EVENT_INVALID") {
                server.pushEvent(kioskId, "kiosk.deactivated", deactivation(kioskId + 1))
                server.pushEvent(kioskId, "kiosk.deactivated", buildJsonObject { put("kiosk_id", kioskId); put("revision", JsonPrimitive("x")) })
                Thread.sleep(300)
            }
            engine.uiState().value.error == "KIOSK_DEACTIVATION_EVENT_INVALID"
        }
        assertEquals(PairingStatus.PAIRED, engine.connectionHolder.pairing.value.status)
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
