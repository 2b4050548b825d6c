package com.calrorel.kiosk.android.catalog

import com.calrorel.kiosk.android.RealtimeTest
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.CacheMonitorState
import unnamed.Environment
import unnamed.KioskCatalogRepository
import unnamed.KioskIdentity
import unnamed.RealtimeClient
import unnamed.RealtimeProvider
import unnamed.RealtimeTokenSource
import unnamed.ServerApi

/** KioskCatalogRepository loads the kiosk's catalog from the server stand-in and switches its language. */
@RunWith(RobolectricTestRunner::class)
class CatalogRepositoryTest {
    private val server = KioskServerStandIn().start()
    private val client = ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null))
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val realtime = RealtimeClient(server.realtimeUrl, RealtimeTokenSource(client), RealtimeProvider(), scope)
    private val repository = KioskCatalogRepository(ServerApi(client, "ru"), realtime, scope, "ru")

    @After
    fun stop() {
        runBlocking { realtime.close() }
        scope.cancel()
        server.close()
    }

    private fun awaitState(check: (CacheMonitorState) -> Boolean): CacheMonitorState =
        runBlocking { withTimeout(10_000) { repository.stateFlow.first(check) } }

    private fun awaitRealtime(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    /** The kiosk's catalog comes in the default locale; switching to English loads the English one. */
    @Test
    fun catalogLoadsThenSwitchesLocale() {
        val kioskId = RealtimeTest.pairKiosk(client, server)
        runBlocking { repository.setSource(KioskIdentity(kioskId, 7)) }
        val loaded = awaitState { it.catalog != null }.catalog!!
        assertEquals("ru", loaded.locale)
        val english = runBlocking { repository.switchLocale("en") }!!
        assertEquals("Bridge Burgers", english.company.name)
        assertEquals("en", repository.stateFlow.value.catalog!!.locale)
    }

    /** A stop-list change on the server reaches the kiosk as kiosk.catalog_changed; the newer catalog is loaded. */
    @Test
    fun catalogChangeReloads() {
        val kioskId = RealtimeTest.pairKiosk(client, server)
        runBlocking { repository.setSource(KioskIdentity(kioskId, 7)) }
        val first = awaitState { it.catalog != null }.catalog!!.revision
        awaitRealtime { server.realtime.subscribers("kiosk:$kioskId") == 1 }
        server.setCatalogAvailability(101, false)
        awaitState { (it.catalog?.revision ?: 0) > first }
    }

    /** A catalog of another company than the kiosk's is not shown; its error is. */
    @Test
    fun otherCompanysCatalogIsRefused() {
        val kioskId = RealtimeTest.pairKiosk(client, server)
        runBlocking { repository.setSource(KioskIdentity(kioskId, 8)) }
        val refused = awaitState { it.catalogError != null }
        assertEquals("KIOSK_CATALOG_COMPANY_MISMATCH", refused.catalogError)
        assertNull(refused.catalog)
    }
}
