package com.calrorel.kiosk.android.session

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.KioskSession
import unnamed.KioskViewModel
import unnamed.PreferenceStore
import unnamed.ScreenState
import unnamed.TillMode
import unnamed.TillOption

/** From the start: the view model builds its session core on the stand-in's config; pairing pairs and unpairs it. */
@RunWith(RobolectricTestRunner::class)
class EngineStartTest {
    private val server = KioskServerStandIn().start()
    private val app = RuntimeEnvironment.getApplication()
    private val models = ViewModelStore()
    private lateinit var vm: KioskViewModel

    @After
    fun stop() {
        models.clear()
        server.close()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** The view model as the app makes it, unpaired; its config comes from the locator the setting names. */
    private fun unpaired(): KioskSession {
        PreferenceStore(app, 0).set("kiosk.config-url", server.configUrl)
        vm = ViewModelProvider(models, ViewModelProvider.AndroidViewModelFactory(app))[KioskViewModel::class.java]
        await { vm.sessionFlow.value.session?.config?.apiBaseUrl == server.baseUrl && !vm.sessionFlow.value.loading }
        val engine = vm.sessionFlow.value.session!!
        await { engine.screen.value == ScreenState.UNPAIRED }
        return engine
    }

    private fun engine(): KioskSession {
        val engine = unpaired()
        engine.requestPairingCode()
        await { engine.uiState().value.pairingCode != null && engine.screen.value == ScreenState.PAIRING }
        // The till setup is done (menu only), so the bound kiosk shows its catalog rather than the wizard.
        engine.setup!!.finish(TillMode.MENU_ONLY, TillOption.NONE)
        return engine
    }

    @Test
    fun approvedCodeBindsTheCatalog() {
        val engine = engine()
        val kioskId = server.approvePairing(engine.uiState().value.pairingCode!!)
        engine.refreshPairingStatus()
        await { engine.screen.value == ScreenState.CATALOG }
        assertEquals(kioskId, engine.sessions.sessionState.value.kiosk!!.kioskId)
        assertEquals(server.store.companyId, engine.venueRepository.stateFlow.value.catalog!!.company.id)
        // Staff unpair from the settings: the server lets the kiosk go and the kiosk is back on the pairing card.
        assertEquals(null, runBlocking { vm.requestUnpair() })
        assertEquals(false, server.store.kiosk(kioskId).active)
        await { engine.screen.value == ScreenState.UNPAIRED && !engine.sessions.isBound() }
    }

    /**
     * From the bind: a heartbeat, the catalog's view for the visit, a queued upload_logs
     * answered; the server's realtime "update now" runs the update, which refuses the stand-in's http APK.
     */
    @Test
    fun boundKioskRunsBackgroundJobs() {
        val engine = engine()
        val kioskId = server.approvePairing(engine.uiState().value.pairingCode!!)
        val command = server.enqueueTillCommand(kioskId, "upload_logs")
        engine.refreshPairingStatus()
        await { server.heartbeats(kioskId).isNotEmpty() && server.analyticsBatches().isNotEmpty() && server.commandResults(kioskId).any { it["result"] is JsonObject } }
        val result = server.commandResults(kioskId).single()
        assertEquals(command, result["id"]!!.jsonPrimitive.content)
        assertEquals("done", result["result"]!!.jsonObject["status"]!!.jsonPrimitive.content)
        val event = server.analyticsBatches().single()["events"]!!.jsonArray.single().jsonObject
        assertEquals("catalog_viewed", event["event_name"]!!.jsonPrimitive.content)
        server.publishUpdate(engine.updates.api.getInstalledVersionCode() + 1, "9.0", ByteArray(16))
        await { server.realtime.subscribers("kiosk:$kioskId") == 1 }
        server.pushEvent(kioskId, "kiosk.update_now")
        await { engine.updates.state.value.status == "не узнать о новой версии: в манифесте нет https-адреса сборки" }
    }

    /** A code the server refuses ends on the pairing card again, with the server's reason shown. */
    @Test
    fun rejectedCodeShowsTheReason() {
        val engine = engine()
        server.rejectPairing(engine.uiState().value.pairingCode!!, "not this kiosk")
        engine.refreshPairingStatus()
        await { engine.screen.value == ScreenState.UNPAIRED }
        assertEquals("not this kiosk", engine.uiState().value.error)
    }

    /** A server error on the code request ends on the pairing card again, with the error; the retry gets a code. */
    @Test
    fun serverErrorShowsTheError() {
        val engine = unpaired()
        server.fail(1)
        engine.requestPairingCode()
        await { engine.uiState().value.error == "INTERNAL" && engine.screen.value == ScreenState.UNPAIRED }
        engine.requestPairingCode()
        await { engine.uiState().value.pairingCode != null && engine.uiState().value.error == null }
    }
}
