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
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import unnamed.FulfillmentMode
import unnamed.KioskIdentity
import unnamed.PreferenceStore
import unnamed.ProductCartConfiguration
import unnamed.RestoreState
import unnamed.ServerApi

/** The server cart sync: CartSyncController against the server stand-in's cart. */
@RunWith(RobolectricTestRunner::class)
class CartSyncTest {
    private val server = KioskServerStandIn().start()
    private val api = ServerApi(ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null)), "en")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val prefs = PreferenceStore(RuntimeEnvironment.getApplication(), 0)
    private val carts = CartStore(prefs, scope, "kiosk.cart.test.v2")
    private val sync = CartSyncController(api, carts, prefs, scope, "Test", { null }, { null }, { emptySet() }, { emptySet() })
    private val kioskId = RealtimeTest.pairKiosk(api.httpClient, server)
    private val company = server.store.companyId

    @After
    fun stop() {
        scope.cancel()
        server.close()
    }

    private fun burger(id: String, quantity: Int, variantId: Int = 1011) = CartItem(
        id, 101, "Classic burger", null, null, ProductCartConfiguration(3, variantId, emptyList<Any>()), emptyList<Any>(),
        quantity, 0L, null, 0L, 0L, 0L, null, null, null, "product", 101, null, null, emptyList<Any>()
    )

    private fun edit(transform: (List<CartItem>) -> List<CartItem>): Boolean = runBlocking {
        carts.editItems(company, transform)
        // The refresh the edit scheduled ends first, so this sync is the last and its state stays.
        scope.coroutineContext.job.children.toList().joinAll()
        sync.syncCart(company)
    }

    private fun serverLines() = server.store.kiosk(kioskId).cart!!.lines

    private fun start() = runBlocking { sync.setSessionIdentity(KioskIdentity(kioskId, company), "visit-1") }

    /** Add, change and remove reach the server cart; its id, version and prices come back into the local cart. */
    @Test
    fun editsReachTheServerCart() {
        start()
        assertTrue(edit { it + burger("line-1", 1) })
        assertEquals(1, serverLines().single()["quantity"]!!.jsonPrimitive.int)
        var local = carts.cartFor(company)
        assertEquals(server.store.kiosk(kioskId).cart!!.id, local.cartId)
        assertEquals(server.store.kiosk(kioskId).cart!!.version, local.cartVersion)
        assertEquals(34900L, local.totalAmountMinor)
        assertFalse(local.syncDirty)

        assertTrue(edit { items -> items.map { CartItem.copy(it, null, 2, 0L, 0L, 0L, 0L, null, null, 0x3FFF and 128.inv()) } })
        assertEquals(2, serverLines().single()["quantity"]!!.jsonPrimitive.int)
        local = carts.cartFor(company)
        assertEquals(69800L, local.totalAmountMinor)
        assertEquals(RestoreState.IDLE, sync.pageState.value.operation)
        assertEquals(local.cartVersion, sync.pageState.value.reference.cartVersion)

        assertTrue(edit { emptyList() })
        assertTrue(serverLines().isEmpty())
        assertTrue(carts.cartFor(company).items.isEmpty())

        // The fulfillment sync: the server's next version and mode are taken.
        assertTrue(runBlocking { sync.syncCart(company, FulfillmentMode.TAKEAWAY) })
        assertEquals(FulfillmentMode.TAKEAWAY, carts.cartFor(company).fulfillmentMode)
        assertEquals(server.store.kiosk(kioskId).cart!!.version, carts.cartFor(company).cartVersion)
    }

    /** A cart replaced on the server is adopted; a refused cart leaves the edit pending and shows the error. */
    @Test
    fun replacedCartIsAdoptedAndRefusalIsShown() {
        start()
        assertTrue(edit { it + burger("line-1", 1) })
        runBlocking { api.updateCart("other-cart", null, 0, FulfillmentMode.DINE_IN, null, null, listOf(burger("line-9", 3))) }
        assertTrue(edit { it + burger("line-2", 1) })
        val local = carts.cartFor(company)
        assertEquals("other-cart", local.cartId)
        assertEquals(listOf("line-9"), (local.items as List<CartItem>).map { it.id })
        assertEquals("other-cart", sync.syncStore.value.desiredCartId)

        assertFalse(edit { it + burger("line-3", 1, variantId = 999999) })
        assertNotNull(sync.pageState.value.errorCode)
        assertEquals(RestoreState.IDLE, sync.pageState.value.operation)
        assertTrue(carts.cartFor(company).syncDirty)
        assertEquals(1, serverLines().size)
    }
}
