package com.calrorel.kiosk.android.session

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.AppEngine
import unnamed.KioskViewModel
import unnamed.PreferenceStore
import unnamed.ScreenState

/** Job 10 from the start: the view model builds its session core on the stand-in's config; job 8 pairs and unpairs it. */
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
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** The view model as the app makes it; its config comes from the locator the setting names. */
    private fun engine(): AppEngine {
        PreferenceStore(app, 0).set("kiosk.config-url", server.configUrl)
        vm = ViewModelProvider(models, ViewModelProvider.AndroidViewModelFactory(app))[KioskViewModel::class.java]
        await { vm.sessionFlow.value.session?.config?.apiBaseUrl == server.baseUrl && !vm.sessionFlow.value.loading }
        val engine = vm.sessionFlow.value.session!!
        await { engine.screen.value == ScreenState.UNPAIRED }
        engine.requestPairingCode()
        await { engine.uiState.value.pairingCode != null && engine.screen.value == ScreenState.PAIRING }
        return engine
    }

    @Test
    fun approvedCodeBindsTheCatalog() {
        val engine = engine()
        val kioskId = server.approvePairing(engine.uiState.value.pairingCode!!)
        engine.refreshPairingStatus()
        await { engine.screen.value == ScreenState.CATALOG }
        assertEquals(kioskId, engine.sessions.sessionState.value.kiosk!!.kioskId)
        assertEquals(server.store.companyId, engine.catalog.stateFlow.value.catalog!!.company.id)
        // Staff unpair from the settings: the server lets the kiosk go and the kiosk is back on the pairing card.
        assertEquals(null, runBlocking { vm.requestUnpair() })
        assertEquals(false, server.store.kiosk(kioskId).active)
        await { engine.screen.value == ScreenState.UNPAIRED && !engine.sessions.isBound() }
    }

    /** A code the server refuses ends on the pairing card again, with the server's reason shown. */
    @Test
    fun rejectedCodeShowsTheReason() {
        val engine = engine()
        server.rejectPairing(engine.uiState.value.pairingCode!!, "not this kiosk")
        engine.refreshPairingStatus()
        await { engine.screen.value == ScreenState.UNPAIRED }
        assertEquals("not this kiosk", engine.uiState.value.error)
    }
}
