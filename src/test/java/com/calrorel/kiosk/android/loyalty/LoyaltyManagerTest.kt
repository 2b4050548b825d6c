package com.calrorel.kiosk.android.loyalty

import com.calrorel.kiosk.android.RealtimeTest
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.Environment
import unnamed.KioskCartReference
import unnamed.KioskLoyaltyManager
import unnamed.KioskLoyaltyStateStatus
import unnamed.LoyaltyCartSource
import unnamed.LoyaltySession
import unnamed.ResultStatus
import unnamed.ServerApi

/** Job 17: KioskLoyaltyManager finds the guest by phone, has the code sent and checks it, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyManagerTest {
    private val server = KioskServerStandIn().start()
    private val client = ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null))
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val api = ServerApi(client, "ru")

    /** The kiosk's one cart, as the cart sync would give it. */
    private val cart = object : LoyaltyCartSource {
        override val currentDevice = MutableStateFlow<KioskCartReference?>(null)
        override fun deviceAt(companyId: Int) = currentDevice.value.takeIf { companyId == 7 }
        override suspend fun updateVersion(companyId: Int, cartSessionId: String, version: Int) {
            currentDevice.value = KioskCartReference(cartSessionId, 3, version)
        }
    }
    private val manager = KioskLoyaltyManager(api, cart, scope)

    @After
    fun stop() {
        scope.cancel()
        server.close()
    }

    private fun startCart() {
        RealtimeTest.pairKiosk(client, server)
        cart.currentDevice.value = putCart(client)
        server.addLoyaltyGuest("+7 999 000-11-22", 50_000, "Anna")
    }

    private fun run(verify: Boolean = false, command: suspend (KioskCartReference) -> unnamed.LoyaltyState) =
        runBlocking { manager.runCommandWithRetry(7, verify) { LoyaltySession(it, command(it)) } }

    /** Phone → guest on the cart → code sent → right code: the guest is verified. */
    @Test
    fun phoneThenCodeVerifiesGuest() {
        startCart()
        assertEquals(ResultStatus.SUCCESS, run { api.startGuestLoyaltyByContact(it.cartSessionId, "79990001122") })
        assertEquals("Anna", manager.state.value.session!!.state.guestName)
        run { api.requestLoyaltyVerification(it.cartSessionId) }
        val verification = manager.state.value.session!!.state.verificationId!!
        val code = server.loyaltyVerificationCode(verification)!!
        assertEquals(ResultStatus.SUCCESS, run(verify = true) { api.confirmLoyaltyVerification(it.cartSessionId, verification, code) })
        assertEquals(KioskLoyaltyStateStatus.VERIFIED, manager.state.value.session!!.mode)
    }

    /** A new version of the cart (the guest changed it) has its loyalty read again. */
    @Test
    fun changedCartIsReadAgain() {
        startCart()
        run { api.startGuestLoyaltyByContact(it.cartSessionId, "79990001122") }
        cart.currentDevice.value = putCart(client, 1)
        runBlocking { withTimeout(10_000) { manager.state.first { it.session?.version == 2 } } }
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

    companion object {
        /** Puts one burger in the paired kiosk's cart "cart-1" (now at [version]) on the stand-in; returns the cart after it. */
        fun putCart(client: ApiClient, version: Int = 0): KioskCartReference = runBlocking {
            client.put("/kiosk/cart", buildJsonObject {
                put("cart_id", "cart-1")
                put("expected_cart_version", version)
                put("fulfillment_mode", "dine_in")
                put("items", buildJsonArray {
                    add(buildJsonObject {
                        put("cart_item_id", "line-1"); put("entity_type", "product"); put("quantity", 1)
                        putJsonObject("configuration") { put("product_variant_id", 1011) }
                    })
                })
            })
            KioskCartReference("cart-1", 3, version + 1)
        }
    }
}
