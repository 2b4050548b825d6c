package com.calrorel.kiosk.android

import com.calrorel.kiosk.standin.bridge.TillBridgeStandIn
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.BridgeClient
import unnamed.BridgeDiscovery
import unnamed.BridgeHandshake
import unnamed.BridgeUrlProvider
import unnamed.DeviceIdentity
import unnamed.Environment
import unnamed.KioskBridgeRepository
import unnamed.PreferenceStore
import unnamed.ServerApi
import unnamed.TillBridgeException
import unnamed.TillBridgeSaleLine
import unnamed.TillBridgeSaleRequest

/** The till bridge through the app's BridgeHandshake and BridgeClient, against the bridge stand-in. */
@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    private val bridge = TillBridgeStandIn("4711").start()
    private val server = KioskServerStandIn().start()
    private val client = ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null))
    private val kioskId = RealtimeTest.pairKiosk(client, server)

    init {
        // The server hands a kiosk's registered LAN key to the company's bridges.
        server.deviceKeyListener = { id, key -> bridge.trustKiosk(id, key) }
    }

    @After
    fun stop() {
        bridge.close()
        server.close()
    }

    private val prefs = PreferenceStore(RuntimeEnvironment.getApplication(), 0)
    private lateinit var repository: KioskBridgeRepository

    private fun handshake(secret: String, host: String? = "127.0.0.1"): BridgeHandshake {
        DeviceIdentity.installed = DeviceIdentity(File(Files.createTempDirectory("lan-key").toFile(), "key"))
        host?.let { prefs.set("kiosk.till.bridge.host", it) }
        repository = KioskBridgeRepository(ServerApi(client, "ru"), prefs) { kioskId }
        return BridgeHandshake(BridgeClient(), BridgeUrlProvider { prefs.get("kiosk.till.bridge.host") }, BridgeUrlProvider { secret }, repository)
    }

    private fun sale(orderId: String) = TillBridgeSaleRequest(
        orderId, "A-12", listOf(TillBridgeSaleLine(7, 2, 15000L, "Латте")), 30000L, null, null, null, null, 0,
    )

    @Test
    fun discoveredBridgeSignedHelloThenSaleChargedSlipSettledAndRefunded() = runBlocking {
        server.registerTillBridge(bridge.bridgeId, bridge.publicKey, listOf("127.0.0.1"))
        val session = handshake("4711", host = null)
        prefs.set("kiosk.till.bridge.subnet", "127.0.0")
        assertEquals("127.0.0.1", BridgeDiscovery(prefs, repository::loadBridgeMap).searchBridge())
        assertEquals("127.0.0.1", prefs.get("kiosk.till.bridge.host"))

        assertEquals("card_waiting", session.startSession(sale("order-1")).state)
        assertNotNull("the hello verified against the listed key", session.cachedAuth)
        assertEquals("paid", session.finishSession("order-1", "RRN-42").state)
        assertEquals("paid", session.slip("order-1").state)
        assertEquals(1, bridge.sale("order-1")!!.slips)
        val settled = session.settle("close-1")
        assertEquals(true, settled.accepted)
        assertEquals(listOf("SETTLEMENT", "sales: 1", "total: 30000"), settled.slip)
        assertTrue("a repeated request id is the same close of day", session.settle("close-1").replayed)
        val refunded = session.refund("order-1")
        assertEquals("refunded", refunded.state)
        assertEquals(30000L, refunded.refundAmountMinor)
        assertTrue(session.client.printReceipt("127.0.0.1", session.cachedAuth!!, "ЧЕК".encodeToByteArray(), 9102))
        val line = buildJsonObject { put("order_id", "order-1"); put("phase", "refunded") }
        assertTrue(session.send("kiosk-7", listOf(line)))
        assertEquals(listOf("kiosk-7" to line), bridge.journal)
    }

    @Test
    fun wrongPairingCodeIsRefused() = runBlocking {
        val session = handshake("0000")
        try {
            session.startSession(sale("order-2"))
            fail("paired with a wrong code")
        } catch (e: TillBridgeException) {
            assertEquals(409, e.statusCode)
            assertEquals("refused", e.detail)
        }
        assertEquals(null, bridge.sale("order-2"))
    }

    @Test
    fun keylessBridgePairsWithTheTillSecret() = runBlocking {
        val session = handshake("4711")

        assertTrue(session.checkPairing())
        assertEquals("card_waiting", session.startSession(sale("order-3")).state)
        assertEquals("cancelled", session.notCharged("order-3").state)
    }
}
