package com.calrorel.kiosk.android.session

import com.calrorel.kiosk.android.RealtimeTest
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import unnamed.KioskPaymentMethod
import unnamed.PreferenceStore
import unnamed.ProductCartConfiguration
import unnamed.QrPaymentRepository
import unnamed.ServerApi

/** A counter order placed through QrPaymentRepository on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CounterOrderTest {
    private val server = KioskServerStandIn().start()
    private val api = ServerApi(ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null)), "en")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val prefs = PreferenceStore(RuntimeEnvironment.getApplication(), 0)
    private val carts = CartStore(prefs, scope, "kiosk.cart.test.v2")
    private val kioskId = RealtimeTest.pairKiosk(api.httpClient, server)
    private val company = server.store.companyId
    private val owner = KioskIdentity(kioskId, company)

    @After
    fun stop() {
        scope.cancel()
        server.close()
    }

    /** An americano in the server cart; returns the cart as the order names it. */
    private fun serverCart(): KioskCartReference = runBlocking {
        val sync = CartSyncController(api, carts, prefs, scope, "Test", { null }, { null }, { emptySet() }, { emptySet() })
        sync.setSessionIdentity(owner, "visit-1")
        val coffee = CartItem(
            "line-1", 302, "Americano", null, null, ProductCartConfiguration(3, 3021, emptyList<Any>()), emptyList<Any>(),
            1, 0L, null, 0L, 0L, 0L, null, null, null, "product", 302, null, null, emptyList<Any>()
        )
        carts.editItems(company) { it + coffee }
        // The refresh the edit scheduled ends first, so this sync is the last and its state stays.
        scope.coroutineContext.job.children.toList().joinAll()
        assertTrue(sync.syncCart(company))
        val cart = carts.cartFor(company)
        KioskCartReference(cart.cartId!!, 3, cart.cartVersion)
    }

    private fun counter() = QrPaymentRepository(api, prefs, scope, "test").also { runBlocking { it.switchOwner(owner, "cred-1") } }

    @Test
    fun counterOrderGetsNumberAndSurvivesRestart() = runBlocking {
        val cart = serverCart()
        val first = counter()
        val order = first.submitOrder(cart, 0L, null, KioskPaymentMethod.COUNTER, "no onions", null)!!
        val placed = server.store.orders().single()
        assertEquals(placed.number, first.state.value.receipt!!.orderNumber)
        assertEquals(placed.id, order.orderId)
        assertEquals("placed", placed.orderStatus)

        // After a restart the stored order (StoredKioskCounterOrder) is read back at once; its submission is
        // then sent again and the same order comes back.
        val second = QrPaymentRepository(api, prefs, scope, "test")
        second.switchOwner(owner, "cred-1")
        assertEquals(placed.number, second.state.value.receipt!!.orderNumber)
        second.syncJob!!.join()
        assertEquals(placed.id, second.state.value.receipt!!.orderId)
        assertEquals(1, server.store.orders().size)

        assertTrue(second.confirmOrderLine(placed.id, "req-1"))
        assertEquals(1, placed.events.size)
        assertNull(second.state.value.receipt)
        assertNull(QrPaymentRepository(api, prefs, scope, "test").also { it.switchOwner(owner, "cred-1") }.syncJob)
    }

    /** An acknowledgement the server did not get stays pending (PendingKioskOrderAcknowledgement), also after a restart. */
    @Test
    fun unpostedAcknowledgementIsKept() = runBlocking {
        val counter = counter()
        val order = counter.submitOrder(serverCart(), 0L, null, KioskPaymentMethod.COUNTER, null, null)!!
        server.close()
        assertFalse(counter.confirmOrderLine(order.orderId, "req-1"))
        assertTrue(counter.state.value.hasPendingAcknowledgement)
        assertTrue(QrPaymentRepository(api, prefs, scope, "test").also { it.switchOwner(owner, "cred-1") }.state.value.hasPendingAcknowledgement)
    }

    /** When the order's cart ends (clearPendingCart), only its submission goes; the order in hand stays stored, also after a restart. */
    @Test
    fun clearedCartKeepsTheStoredOrder() = runBlocking {
        val counter = counter()
        val order = counter.submitOrder(serverCart(), 0L, null, KioskPaymentMethod.COUNTER, null, null)!!
        assertTrue(counter.clearPendingCart(order.orderId))
        val second = QrPaymentRepository(api, prefs, scope, "test").also { it.switchOwner(owner, "cred-1") }
        assertEquals(order.orderNumber, second.state.value.receipt?.orderNumber)
        assertNull(second.syncJob)
    }

    /** A QR order shows its payment link; a later sync brings the paid status. */
    @Test
    fun qrOrderIsPolledUntilPaid() = runBlocking {
        val counter = counter()
        val order = counter.submitOrder(serverCart(), 0L, null, KioskPaymentMethod.QR, null, null)!!
        assertEquals(order.qrPayment!!.paymentUrl, counter.state.value.qrPayment!!.qrPayment!!.paymentUrl)
        assertNull(counter.state.value.receipt)
        server.completeQrPayment(order.orderId, true)
        counter.syncCurrentOrder()
        assertEquals("PAID", counter.state.value.qrPayment!!.paymentStatus.name)
    }

    /** A refused order is not kept: the server's code is in the state and the handler is told. */
    @Test
    fun refusedOrderIsDropped() = runBlocking {
        val cart = serverCart()
        val counter = counter()
        var told: Throwable? = null
        counter.errorHandler = { told = it }
        val stale = KioskCartReference(cart.cartSessionId, 3, cart.cartVersion - 1)
        assertNull(counter.submitOrder(stale, 0L, null, KioskPaymentMethod.COUNTER, null, null))
        assertEquals("CART_CHANGED", counter.state.value.errorCode)
        assertEquals("CART_CHANGED", told!!.let { (it as unnamed.ApiException).code })
        assertFalse(counter.state.value.hasPendingCommand)
        assertNull(counter.resumeSubmission())
    }
}
