package com.calrorel.kiosk.android

import org.robolectric.RuntimeEnvironment
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.Environment
import unnamed.KioskIdentity
import unnamed.PreferenceStore
import unnamed.RealtimeClient
import unnamed.RealtimeProvider
import unnamed.RealtimeTokenSource
import unnamed.ScreensaverController
import unnamed.ServerApi
import unnamed.SyncStatus

@RunWith(RobolectricTestRunner::class)
class ScreensaverControllerTest {
    private val server = KioskServerStandIn().start()
    private val api = ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null))
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val store = PreferenceStore(RuntimeEnvironment.getApplication(), 0)
    private val realtime = RealtimeClient(server.realtimeUrl, RealtimeTokenSource(api), RealtimeProvider(), scope)

    @After
    fun stop() {
        runBlocking { realtime.close() }
        scope.cancel()
        server.close()
    }

    private fun controller() = ScreensaverController(ServerApi(api, "ru"), realtime, store, scope, "test")

    private fun await(condition: () -> Boolean) {
        // The state is read once a round: a refetch may make a condition that held false again.
        val end = System.currentTimeMillis() + 5000
        var held = condition()
        while (!held && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            held = condition()
        }
        assertTrue(held)
    }

    /** Switched to a paired kiosk, the controller fetches its playlist, publishes it confirmed and keeps it for a restart. */
    @Test
    fun mediaFetchedPublishedAndRestored() = runBlocking {
        val kioskId = RealtimeTest.pairKiosk(api, server)
        val owner = KioskIdentity(kioskId, 1)
        val controller = controller()
        controller.switchOwner(owner)
        await { controller.state.value.isSynchronized }
        val shown = controller.state.value.snapshot!!
        assertEquals(listOf(1, 2), shown.media.map { it.mediaId })
        assertEquals(SyncStatus.IDLE, controller.state.value.operation)
        // A new controller on the same store shows the kept playlist at once, unconfirmed, until its own fetch.
        val restarted = controller()
        restarted.resumed = false
        restarted.switchOwner(owner)
        assertEquals(shown, restarted.state.value.snapshot)
        assertFalse(restarted.state.value.isSynchronized)
        // Resumed, it fetches the same revision with the same items: confirmed, no conflict.
        restarted.resumed = true
        restarted.start()
        await { restarted.state.value.isSynchronized }
        assertEquals(null, restarted.state.value.errorCode)
    }

    /** A refused fetch leaves the server's error code in the state and a retry scheduled. */
    @Test
    fun refusedFetchShowsErrorAndRetries() = runBlocking {
        val controller = controller()
        controller.switchOwner(KioskIdentity(7, 1))
        await { controller.state.value.errorCode != null && controller.syncJob != null }
        assertEquals("KIOSK_UNAUTHORIZED", controller.state.value.errorCode)
        assertFalse(controller.state.value.isSynchronized)
    }

    /** A kiosk.screensaver_changed event on the kiosk's channel makes the controller fetch again. */
    @Test
    fun screensaverChangedEventRefetches() = runBlocking {
        val kioskId = RealtimeTest.pairKiosk(api, server)
        val controller = controller()
        controller.switchOwner(KioskIdentity(kioskId, 1))
        await { controller.state.value.isSynchronized && server.realtime.subscribers("kiosk:$kioskId") == 1 }
        val before = controller.generation
        server.pushEvent(kioskId, "kiosk.screensaver_changed")
        await { controller.generation > before && controller.state.value.isSynchronized }
    }
}
