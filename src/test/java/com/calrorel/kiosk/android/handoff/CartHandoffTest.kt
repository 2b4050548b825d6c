package com.calrorel.kiosk.android.handoff

import com.calrorel.kiosk.android.RealtimeTest
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ApiClient
import unnamed.ApiException
import unnamed.AppConfig
import unnamed.CartItem
import unnamed.CartSnapshot
import unnamed.CartStore
import unnamed.CartSyncController
import unnamed.Environment
import unnamed.KioskCartHandoffManager
import unnamed.KioskCartHandoffStartCommand
import unnamed.KioskCartHandoffStatus
import unnamed.KioskCartReference
import unnamed.KioskIdentity
import unnamed.PreferenceStore
import unnamed.ProductCartConfiguration
import unnamed.RealtimeClient
import unnamed.RealtimeProvider
import unnamed.RealtimeTokenSource
import unnamed.ServerApi
import unnamed.cancelHandoff
import unnamed.finishHandoff
import unnamed.startHandoff
import unnamed.switchHandoffOwner

/** KioskCartHandoffManager hands the cart over to a phone through the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CartHandoffTest {
    private val server = KioskServerStandIn().start()
    private val client = ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null))
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val realtime = RealtimeClient(server.realtimeUrl, RealtimeTokenSource(client), RealtimeProvider(), scope)
    private val api = ServerApi(client, "ru")
    private val prefs = PreferenceStore(RuntimeEnvironment.getApplication(), 0)
    private val carts = CartStore(prefs, scope, "kiosk.cart.test.v2")
    private val sync = CartSyncController(api, carts, prefs, scope, "Test", { null }, { null }, { emptySet() }, { emptySet() })
    private val manager = KioskCartHandoffManager(api, realtime, prefs, scope, "test", { Clock.System.now() })

    @After
    fun stop() {
        runBlocking { realtime.close() }
        scope.cancel()
        server.close()
    }

    /** A burger in the kiosk's cart, synced to the server by the cart sync; returns the synced cart. */
    private fun syncedCart(kiosk: KioskIdentity): KioskCartReference = runBlocking {
        sync.setSessionIdentity(kiosk, "visit-1")
        carts.editItems(kiosk.companyId) {
            it + CartItem(
                "line-1", 101, "Classic burger", null, null, ProductCartConfiguration(3, 1011, emptyList<Any>()), emptyList<Any>(),
                1, 0L, null, 0L, 0L, 0L, null, null, null, "product", 101, null, null, emptyList<Any>()
            )
        }
        sync.syncCart(kiosk.companyId)
        sync.loadedPage(kiosk.companyId)!!
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    private fun startWaiting(): Int {
        val kioskId = RealtimeTest.pairKiosk(client, server)
        val cart = syncedCart(KioskIdentity(kioskId, 7))
        runBlocking { switchHandoffOwner(manager, KioskIdentity(kioskId, 7), "session-1") }
        val started = runBlocking { startHandoff(manager, cart, null) }!!
        assertEquals(KioskCartHandoffStatus.WAITING, started.status)
        return kioskId
    }

    /** Started handoff → claimed on the phone (the stand-in) → told over realtime, the kiosk shows it as transferred. */
    @Test
    fun claimedHandoffIsTransferred() {
        val kioskId = startWaiting()
        realtime.connect()
        await { server.realtime.subscribers("kiosk:$kioskId") == 1 }
        server.transferCartHandoff(kioskId)
        await { (manager.cartFlow.value as CartSnapshot).handoff.handoff?.status == KioskCartHandoffStatus.TRANSFERRED }
        assertEquals(true, manager.isCurrentCart(KioskIdentity(kioskId, 7)))
        assertEquals(true, runBlocking { finishHandoff(manager) })
        assertEquals(null, manager.handoffState.handoff)
    }

    /** A handoff no phone claims expires on the server, and no event says so: the kiosk reads it again once its time is up. */
    @Test
    fun unclaimedHandoffExpires() {
        server.store.handoffLifetimeSeconds = 1
        startWaiting()
        await { (manager.cartFlow.value as CartSnapshot).handoff.handoff?.status == KioskCartHandoffStatus.EXPIRED }
    }

    /** A cancel at a revision the phone's claim has passed is refused by the server; the kiosk's cancel mark is cleared. */
    @Test
    fun staleCancelIsRefused() {
        val kioskId = startWaiting()
        server.transferCartHandoff(kioskId)
        val refused = runCatching { runBlocking { cancelHandoff(manager) } }.exceptionOrNull() as ApiException
        assertEquals("CART_HANDOFF_REVISION_CONFLICT", refused.code)
        assertFalse(manager.handoffState.pending)
    }

    /** A kiosk with no table locator starts its handoff with a null locator: the start command still encodes and reads back. */
    @Test
    fun startCommandWithoutTableLocatorEncodes() {
        @Suppress("UNCHECKED_CAST")
        val serializer = KioskCartHandoffStartCommand.Companion.serializer() as KSerializer<KioskCartHandoffStartCommand>
        val command = KioskCartHandoffStartCommand(KioskCartReference("cart-1", 3, 1), null, "claim", "key-1")
        val read = Json.decodeFromString(serializer, Json.encodeToString(serializer, command))
        assertEquals(listOf(null, "claim", "key-1"), listOf(read.tableLocator, read.claimToken, read.idempotencyKey))
    }
}
