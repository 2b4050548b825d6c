package com.calrorel.kiosk.android.session

import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.ConnectionHolder
import unnamed.CredentialStore
import unnamed.DeviceCommand
import unnamed.Environment
import unnamed.PairingRepository
import unnamed.PairingState
import unnamed.PairingStatus
import unnamed.ServerApi

/** Through ConnectionHolder's KioskPairingManager against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PairingManagerTest {
    private val server = KioskServerStandIn().start()
    private val api = ServerApi(ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null)), "en")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val store = CredentialStore(RuntimeEnvironment.getApplication(), 0)
    private val holder = ConnectionHolder(api, store, scope, "device-1")
    private val manager = holder.manager

    @After
    fun stop() {
        scope.cancel()
        server.close()
    }

    private fun awaitState(check: (DeviceCommand) -> Boolean): DeviceCommand =
        runBlocking { withTimeout(10_000) { manager.state.first(check) } }

    private fun requestCode(): String {
        runBlocking { manager.requestPairingCode(mapOf("model" to "test")) }
        val shown = manager.state.value
        assertEquals(PairingStatus.PENDING, shown.status)
        return shown.code!!
    }

    /** The shown code is approved on the server; the poll stores the pairing; unpair ends it on both sides. */
    @Test
    fun approvedCodePairsThenUnpairs() {
        val kioskId = server.approvePairing(requestCode())
        val paired = awaitState { it.status == PairingStatus.PAIRED }
        assertEquals(paired.token, holder.getSessionToken())
        assertEquals(paired.token, PairingRepository(store, "device-1") { null }.credentials.token)
        runBlocking { manager.unpair("staff") }
        assertEquals(PairingStatus.UNPAIRED, manager.state.value.status)
        assertNull(holder.getSessionToken())
        assertEquals(false, server.store.kiosk(kioskId).active)
    }

    /** Once the server drops the kiosk, a 401 for its stored credential makes it forget the pairing. */
    @Test
    fun refusedCredentialIsForgotten() {
        api.httpClient.tokenProvider = { holder.getSessionToken() }
        api.httpClient.unauthorizedHandler = holder::handleUnauthorized
        val kioskId = server.approvePairing(requestCode())
        awaitState { it.status == PairingStatus.PAIRED }
        server.deactivateKiosk(kioskId)
        runCatching { runBlocking { api.getConfig() } }
        assertEquals("KIOSK_UNAUTHORIZED", awaitState { it.status == PairingStatus.UNPAIRED }.message)
    }

    /** Cancel withdraws the code on the server and leaves the kiosk unpaired. */
    @Test
    fun cancelWithdrawsCode() {
        val code = requestCode()
        runBlocking { manager.cancelPairing() }
        assertEquals(PairingStatus.UNPAIRED, manager.state.value.status)
        assertEquals("canceled", server.pairingRequests().first { it["code"]!!.jsonPrimitive.content == code }["state"]!!.jsonPrimitive.content)
    }

    /** A cancel the server fails keeps the code shown, and its approval on the server is still picked up. */
    @Test
    fun failedCancelKeepsPolling() {
        val code = requestCode()
        server.fail()
        runBlocking { manager.cancelPairing() }
        server.recover()
        assertEquals(PairingStatus.PENDING, manager.state.value.status)
        server.approvePairing(code)
        awaitState { it.status == PairingStatus.PAIRED }
    }

    /** A code the server rejects ends the attempt with the server's reason as the manager's message. */
    @Test
    fun rejectedCodeIsError() {
        server.rejectPairing(requestCode(), "not this kiosk")
        runBlocking { manager.refreshPairingStatus() }
        val state = manager.state.value
        assertEquals(PairingStatus.UNPAIRED, state.status)
        assertEquals(PairingState.IDLE, state.state)
        assertEquals("not this kiosk", state.message)
    }
}
