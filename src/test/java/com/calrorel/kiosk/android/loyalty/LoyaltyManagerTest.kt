package com.calrorel.kiosk.android.loyalty

import com.calrorel.kiosk.android.RealtimeTest
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.CartItem
import unnamed.CartStore
import unnamed.CartSyncController
import unnamed.Environment
import unnamed.KioskCartReference
import unnamed.KioskIdentity
import unnamed.KioskLoyaltyManager
import unnamed.KioskLoyaltyStateStatus
import unnamed.LoyaltySession
import unnamed.LoyaltyState
import unnamed.PreferenceStore
import unnamed.ProductCartConfiguration
import unnamed.ResultStatus
import unnamed.ServerApi

/** KioskLoyaltyManager finds the guest by phone, has the code sent and checks it, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyManagerTest {
    private val server = KioskServerStandIn().start()
    private val api = ServerApi(ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null)), "ru")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val prefs = PreferenceStore(RuntimeEnvironment.getApplication(), 0)
    private val carts = CartStore(prefs, scope, "kiosk.cart.test.v2")
    private val sync = CartSyncController(api, carts, prefs, scope, "Test", { null }, { null }, { emptySet() }, { emptySet() })
    private val manager = KioskLoyaltyManager(api, sync, scope)
    private val company = server.store.companyId

    @After
    fun stop() {
        scope.cancel()
        server.close()
    }

    /** A burger in the kiosk's cart, synced to the server by the cart sync. */
    private fun addBurger(id: String) = runBlocking {
        carts.editItems(company) {
            it + CartItem(
                id, 101, "Classic burger", null, null, ProductCartConfiguration(3, 1011, emptyList<Any>()), emptyList<Any>(),
                1, 0L, null, 0L, 0L, 0L, null, null, null, "product", 101, null, null, emptyList<Any>()
            )
        }
        sync.syncCart(company)
    }

    private fun startCart() {
        val kioskId = RealtimeTest.pairKiosk(api.httpClient, server)
        runBlocking { sync.setSessionIdentity(KioskIdentity(kioskId, company), "visit-1") }
        addBurger("line-1")
        server.addLoyaltyGuest("+7 999 000-11-22", 50_000, "Anna")
    }

    private fun run(verify: Boolean = false, command: suspend (KioskCartReference) -> LoyaltyState) =
        runBlocking { manager.runCommandWithRetry(company, verify) { LoyaltySession(it, command(it)) } }

    /** Phone → guest on the cart → code sent → right code: the guest is verified. */
    @Test
    fun phoneThenCodeVerifiesGuest() {
        startCart()
        assertEquals(ResultStatus.SUCCESS, run { api.startGuestLoyaltyByContact(it.cartSessionId, "79990001122") })
        assertEquals("Anna", manager.state.value.session!!.state.guestName)
        // With the guest on the cart (its loyalty block beside the cart), the cart still syncs.
        assertEquals(true, addBurger("line-2"))
        run { api.requestLoyaltyVerification(it.cartSessionId) }
        val verification = manager.state.value.session!!.state.verificationId!!
        val code = server.loyaltyVerificationCode(verification)!!
        assertEquals(ResultStatus.SUCCESS, run(verify = true) { api.confirmLoyaltyVerification(it.cartSessionId, verification, code) })
        assertEquals(KioskLoyaltyStateStatus.VERIFIED, manager.state.value.session!!.mode)
    }

    /** A new phone registered with consent is attached to the cart as a guest. */
    @Test
    fun registeredPhoneIsAttached() {
        startCart()
        assertEquals(ResultStatus.SUCCESS, run { api.registerLoyalty(it.cartSessionId, "79995556677", "ru-2026-10-28") })
        assertEquals(KioskLoyaltyStateStatus.ATTACHED, manager.state.value.session!!.mode)
    }

    /** A wrong code is a refused code; the attached guest stays. */
    @Test
    fun wrongCodeIsRefused() {
        startCart()
        run { api.startGuestLoyaltyByContact(it.cartSessionId, "79990001122") }
        run { api.requestLoyaltyVerification(it.cartSessionId) }
        val verification = manager.state.value.session!!.state.verificationId!!
        val wrong = if (server.loyaltyVerificationCode(verification) == "0000") "1111" else "0000"
        assertEquals(ResultStatus.CODE_INVALID, run(verify = true) { api.confirmLoyaltyVerification(it.cartSessionId, verification, wrong) })
        assertEquals(ResultStatus.CODE_INVALID, manager.state.value.status)
        assertEquals(KioskLoyaltyStateStatus.ATTACHED, manager.state.value.session!!.mode)
    }
}
