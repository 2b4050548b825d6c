package com.calrorel.kiosk.android.session

import com.calrorel.kiosk.android.RealtimeTest
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.CartSnapshot
import unnamed.CartStore
import unnamed.CartSyncController
import unnamed.ConnectionHolder
import unnamed.CredentialStore
import unnamed.Environment
import unnamed.KioskCartHandoffManager
import unnamed.KioskCatalogRepository
import unnamed.KioskIdentity
import unnamed.KioskOwnershipController
import unnamed.KioskRuntimeManager
import unnamed.KioskSessionManager
import unnamed.PairingCredentials
import unnamed.PairingRepository
import unnamed.PreferenceStore
import unnamed.QrPaymentRepository
import unnamed.RealtimeClient
import unnamed.RealtimeProvider
import unnamed.RealtimeTokenSource
import unnamed.ScreensaverController
import unnamed.ServerApi

/** The paired kiosk's session binds and the owner runtimes follow it; unpairing drops them. */
@RunWith(RobolectricTestRunner::class)
class SessionBindTest {
    private val server = KioskServerStandIn().start()
    private val client = ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null))
    private val api = ServerApi(client, "en")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val prefs = PreferenceStore(RuntimeEnvironment.getApplication(), 0)
    private val realtime = RealtimeClient(server.realtimeUrl, RealtimeTokenSource(client), RealtimeProvider(), scope)

    @After
    fun stop() {
        runBlocking { realtime.close() }
        scope.cancel()
        server.close()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    // A kiosk paired before the start: its stored pairing names the kiosk the status answer gave.
    private val kioskId = RealtimeTest.pairKiosk(client, server)
    private val kiosk = KioskIdentity(kioskId, server.store.companyId)
    private val holder = CredentialStore(RuntimeEnvironment.getApplication(), 0).let { credentials ->
        val stored = PairingCredentials(token = "s".repeat(43), pairedAt = "2026-01-01T00:00:00Z", kioskId = kioskId, companyId = kiosk.companyId)
        credentials.storeTextDurably("kiosk_pairing_device-1", PairingRepository.json.encodeToString(PairingCredentials.serializer(), stored))
        ConnectionHolder(api, credentials, scope, "device-1").also { holder -> client.tokenProvider = { holder.getSessionToken() } }
    }
    private val runtime = KioskRuntimeManager(api, realtime, prefs, scope, "test")
    private val carts = CartStore(prefs, scope, "kiosk.cart.test.v2")
    private val cart = CartSyncController(api, carts, prefs, scope, "Test", { null }, { null }, { emptySet() }, { emptySet() })
    private val handoff = KioskCartHandoffManager(api, realtime, prefs, scope, "test") { kotlinx.datetime.Clock.System.now() }
    private val counter = QrPaymentRepository(api, prefs, scope, "test")
    private val catalog = KioskCatalogRepository(api, realtime, scope, "en")
    private val screensaver = ScreensaverController(api, realtime, prefs, scope, "test")
    private val owners = KioskOwnershipController(runtime, cart, handoff, counter, catalog, screensaver, realtime)
    private val sessions = KioskSessionManager(holder, carts, handoff, counter, realtime, owners)

    @Test
    fun pairedKioskBindsOwnersAndUnpairDropsThem() = runBlocking {
        assertEquals(kiosk, holder.pairing.value.connection)
        sessions.bindSession(kiosk, holder.getSessionToken(), holder.getPairedAt(), holder.manager.revision)
        assertTrue(sessions.isBound())
        assertEquals(kiosk, sessions.requireOwner(holder.manager.revision))
        await { runtime.publicState.value.available && catalog.stateFlow.value.catalog != null }
        assertEquals(kiosk, runtime.publicState.value.connection)
        assertEquals(kiosk, cart.cart)
        assertEquals(kiosk, (handoff.cartFlow.value as CartSnapshot).cart)
        assertEquals(kiosk, counter.state.value.kiosk)
        await { screensaver.state.value.kiosk == kiosk }
        assertEquals("kiosk:$kioskId:credential:${holder.getPairedAt()}", carts.scopeKey)

        // Unpairing moves the revision on; the bound session no longer matches and the next bind drops the owners.
        val revision = holder.manager.revision
        holder.manager.unpair("staff")
        assertEquals(revision + 1, holder.manager.revision)
        assertEquals(null, holder.pairing.value.connection)
        assertEquals(false, sessions.isBound())
        sessions.bindSession(null, holder.getSessionToken(), holder.getPairedAt(), holder.manager.revision)
        assertEquals(false, sessions.sessionState.value.isBound)
        assertEquals(null, runtime.publicState.value.connection)
        assertEquals(null, catalog.stateFlow.value.connection)
        assertEquals(null, cart.cart)
        assertEquals(null, (handoff.cartFlow.value as CartSnapshot).cart)
        assertEquals(null, screensaver.state.value.kiosk)
        assertEquals(null, counter.state.value.kiosk)
        assertEquals(null, carts.scopeKey)
    }

    /** A bind for a revision the pairing has moved past is refused and leaves no owner. */
    @Test
    fun staleRevisionIsNotBound() = runBlocking {
        sessions.bindSession(kiosk, holder.getSessionToken(), holder.getPairedAt(), holder.manager.revision + 1)
        assertEquals("KIOSK_SESSION_CHANGED", sessions.sessionState.value.errorCode)
        assertEquals(false, sessions.isBound())
        assertEquals(null, runtime.publicState.value.connection)
        assertEquals(null, cart.cart)
    }
}
