package com.calrorel.kiosk.android

import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
import unnamed.AppConfig
import unnamed.CatalogProduct
import unnamed.Environment
import unnamed.KioskDemoCartLine
import unnamed.KioskDemoViewModel
import unnamed.PreferenceStore
import unnamed.searchCompanies
import unnamed.searchCompanyCode

@RunWith(RobolectricTestRunner::class)
class KioskDemoTest {
    private val server = KioskServerStandIn().start()
    private val config = AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val store = PreferenceStore(RuntimeEnvironment.getApplication(), 0)

    @After
    fun stop() {
        scope.cancel()
        server.close()
    }

    private fun demo() = KioskDemoViewModel("device-1", store, config, scope, "Demo Kiosk")

    /** Job 43: the demo code unlocks the demo, the chosen company's catalog loads, a product goes to the local cart. */
    @Test
    fun demoCodeCatalogAndLocalCart() = runBlocking {
        val demo = demo()
        assertTrue(demo.searchCompanyCode(" ${server.store.demoCode} "))
        assertTrue(demo.searchCompanies(""))
        demo.selectCompany(demo.state.value.companies.single()).join()
        val product = demo.state.value.catalog!!.products.first() as CatalogProduct
        assertEquals("product:${product.id}", demo.addToCart(KioskDemoCartLine("product", product.id, 2)))
        assertEquals(listOf(KioskDemoCartLine("product", product.id, 2)), demo.cartItems())
        // A restart on the same store keeps the access and the company and loads the catalog at once.
        val restarted = demo()
        restarted.startupJob!!.join()
        assertEquals(demo.state.value.catalog!!.id, restarted.state.value.catalog!!.id)
    }

    /** A wrong code is refused by the server: the demo stays locked with the denial key and keeps no token. */
    @Test
    fun wrongCodeIsDenied() = runBlocking {
        val demo = demo()
        assertFalse(demo.searchCompanyCode("0000"))
        assertEquals("KIOSK_DEMO_ACCESS_DENIED", demo.state.value.errorKey)
        assertFalse(demo.state.value.demoUnlocked)
        assertNull(demo.catalogCache.accessToken)
    }
}
