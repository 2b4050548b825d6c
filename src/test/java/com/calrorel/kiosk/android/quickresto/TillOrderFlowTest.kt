package com.calrorel.kiosk.android.quickresto

import com.calrorel.kiosk.android.RealtimeTest
import com.calrorel.kiosk.standin.quickresto.QuickRestoStandIn
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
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
import unnamed.ErrorCode
import unnamed.OrderFlow
import unnamed.QuickRestoTillStep
import unnamed.PreferenceStore
import unnamed.ProductCartConfiguration
import unnamed.QrPaymentRepository
import unnamed.QuickRestoTillPlanSerializer
import unnamed.ServerApi
import unnamed.TableOrderApi

/** A kiosk order becomes a QuickResto table order through OrderFlow, paid by card and fiscalized on the till stand-in. */
@RunWith(RobolectricTestRunner::class)
class TillOrderFlowTest {
    private val till = QuickRestoStandIn(8181, "127.0.0.1").start()
    private val server = KioskServerStandIn().start()
    private val api = ServerApi(ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null)), "ru")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val prefs = PreferenceStore(RuntimeEnvironment.getApplication(), 0)
    private val kioskId = RealtimeTest.pairKiosk(api.httpClient, server)
    private val owner = KioskIdentity(kioskId, server.store.companyId)

    @After
    fun stop() {
        scope.cancel()
        till.close()
        server.close()
    }

    /** The kiosk order as the server places it: an americano in the server cart, ordered at the counter. */
    private fun kioskOrder() = runBlocking {
        val carts = CartStore(prefs, scope, "kiosk.cart.test.v2")
        val sync = CartSyncController(api, carts, prefs, scope, "Test", { null }, { null }, { emptySet() }, { emptySet() })
        sync.setSessionIdentity(owner, "visit-1")
        val coffee = CartItem(
            "line-1", 302, "Americano", null, null, ProductCartConfiguration(3, 3021, emptyList<Any>()), emptyList<Any>(),
            1, 0L, null, 0L, 0L, 0L, null, null, null, "product", 302, null, null, emptyList<Any>()
        )
        carts.editItems(owner.companyId) { it + coffee }
        scope.coroutineContext.job.children.toList().joinAll()
        assertTrue(sync.syncCart(owner.companyId))
        val cart = carts.cartFor(owner.companyId)
        val orders = QrPaymentRepository(api, prefs, scope, "test").also { it.switchOwner(owner, "cred-1") }
        orders.submitOrder(KioskCartReference(cart.cartId!!, 3, cart.cartVersion), 0L, null, KioskPaymentMethod.COUNTER, null, null)!!
    }

    /** The till plan for the order, as the server's instruction reads. */
    private fun plan(reference: String) = Json.decodeFromString(
        QuickRestoTillPlanSerializer,
        """{"provider":"quickresto","delivery_id":"d-$reference","reference":"$reference","instruction_version":1,"table_id":7,
           "close_by":"kiosk","comment":"Киоск №$reference, с собой",
           "lines":[{"line_id":"l1","product_id":1,"product_doc_id":"product-1","quantity":1,"unit_price_minor":25000,"modifier_groups":[],"comment":null},
                    {"line_id":"l2","product_id":2,"product_doc_id":"product-2","quantity":2,"unit_price_minor":18000,"modifier_groups":[],"comment":null}],
           "expected_total_minor":61000,"payment":{"method":"terminal_card","payment_type_id":2,"amount_minor":61000},
           "fiscal":{"organization_id_to_device":{"1":{"device_id":"kkt-1","taxation_type":"usn"}},"force_print_check":true,"client_address":""},
           "deadline_at":"2099-01-01T00:00:00Z"}""",
    )

    @Test
    fun kioskOrderBecomesAClosedTableOrderWithItsCheck() = runBlocking {
        till.addProduct("Латте", 25000)
        till.addProduct("Круассан", 18000)
        val order = kioskOrder()
        val flow = OrderFlow(prefs, "till-1", TableOrderApi(), api, { Unit }, scope)
        flow.issueOrder(order.orderId, order.orderNumber, plan(order.orderNumber), "127.0.0.1")

        val progress = flow.runOrder(order.orderId)
        assertNull(progress.blocked)
        assertEquals(QuickRestoTillStep.FISCALIZED, progress.run.step)
        val tableOrder = till.order(progress.run.tillOrderId!!)!!
        assertEquals(7, tableOrder.tableId)
        assertEquals("Киоск №${order.orderNumber}, с собой", tableOrder.guests.single().comment)
        assertEquals(listOf(1 to 1, 2 to 2), tableOrder.lines.map { it.productId to it.quantity })
        assertEquals(listOf("card" to "processed"), tableOrder.payments.map { it.type to it.status })
        assertEquals(61000L, tableOrder.check!!.totalMinor)
        assertEquals("CLOSED", tableOrder.status)

        // The server heard of it; the stored run comes back after a restart.
        val placed = server.store.orders().single { it.id == order.orderId }
        assertEquals(listOf("fiscalized"), placed.tillEvents.map { it["event"]!!.jsonPrimitive.content })
        assertEquals("paid", placed.paymentStatus)
        val restarted = OrderFlow(prefs, "till-1", TableOrderApi(), api, { Unit }, scope)
        assertEquals(progress.run.plan, restarted.findOrder(order.orderId)!!.plan)
        assertEquals(QuickRestoTillStep.FISCALIZED, restarted.findOrder(order.orderId)!!.step)
        assertTrue(!restarted.findOrder(order.orderId)!!.hasPendingOutbox())
    }

    @Test
    fun aTillTotalOffThePlanIsRefusedNotFiscalized() = runBlocking {
        till.addProduct("Латте", 26000)
        till.addProduct("Круассан", 18000)
        val order = kioskOrder()
        val flow = OrderFlow(prefs, "till-1", TableOrderApi(), api, { Unit }, scope)
        flow.issueOrder(order.orderId, order.orderNumber, plan(order.orderNumber), "127.0.0.1")

        val run = kotlinx.coroutines.withTimeout(20_000) { flow.runOrder(order.orderId) }.run
        assertEquals(QuickRestoTillStep.FISCAL_FAILED, run.step)
        val placed = server.store.orders().single { it.id == order.orderId }
        assertEquals(listOf("items_refused"), placed.tillEvents.map { it["event"]!!.jsonPrimitive.content })
    }

    @Test
    fun noCashierAtTheTillBlocksTheOrderUntilOneLogsIn() = runBlocking {
        till.addProduct("Латте", 25000)
        till.addProduct("Круассан", 18000)
        till.authenticated = false
        val flow = OrderFlow(prefs, "till-1", TableOrderApi(), api, { Unit }, scope)
        flow.issueOrder(41, "A-41", plan("A-41"), "127.0.0.1")

        val blocked = flow.runOrder(41)
        assertEquals(ErrorCode.NO_CASHIER, blocked.blocked)
        assertEquals(QuickRestoTillStep.ISSUED, blocked.run.step)
        assertNull("no table order is opened", blocked.run.tillOrderId)

        till.authenticated = true
        assertEquals(QuickRestoTillStep.FISCALIZED, flow.runOrder(41).run.step)
    }
}
