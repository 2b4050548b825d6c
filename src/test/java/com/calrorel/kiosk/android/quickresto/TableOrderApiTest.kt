package com.calrorel.kiosk.android.quickresto

import com.calrorel.kiosk.standin.quickresto.QuickRestoStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.HttpException
import unnamed.QuickRestoOrder
import unnamed.QuickRestoProduct
import unnamed.TableOrderApi
import unnamed.TillSession

/** A Quick Resto till on the LAN through the app's TableOrderApi, against the till stand-in. */
@RunWith(RobolectricTestRunner::class)
class TableOrderApiTest {
    /** The till host as the setup wizard stores it (quickRestoHost); the API's own port. */
    private val host = "127.0.0.1"
    private val till = QuickRestoStandIn(8181, host).start()
    private val api = TableOrderApi()

    @After
    fun stop() = till.close()

    @Test
    fun accessLevelThenTableOrderListedWithTheKioskComment() = runBlocking {
        till.addProduct("Латте", 25000)
        val opened = till.openTableOrder(1)
        assertTrue(api.getAccessLevel(host).isAuthenticated())
        val session = api.fetchAccessLevel(8181, 1_000L, host) as TillSession
        assertEquals("Латте", (session.products().single() as QuickRestoProduct).name)

        val listed = api.fetchTableOrders(8181, host).single() as QuickRestoOrder
        assertEquals(opened.id, listed.id)
        val guest = (listed.guests.single() as kotlinx.serialization.json.JsonObject)["guid"]!!.jsonPrimitive.content
        val comment = "Киоск №A-12: Латте ×1, с собой"
        assertEquals(opened.id, api.getGuestComments(host, opened.id, guest, comment).id)

        val found = api.findOrderById(host, opened.id, 8181)!!
        assertEquals(comment, found["guests"]!!.jsonArray.single().jsonObject["comment"]!!.jsonPrimitive.content)
        assertNull(api.findOrderById(host, "404", 8181))
    }

    @Test
    fun refusedAccessLevelGivesTheTillsError() = runBlocking {
        till.authenticated = false
        assertFalse(api.getAccessLevel(host).isAuthenticated())
        try {
            api.fetchTableOrders(8181, host)
            fail("a till without a logged-in cashier refuses the list")
        } catch (e: HttpException) {
            assertEquals(401, e.statusCode)
            assertEquals("not authenticated", e.statusDescription)
        }
    }
}
