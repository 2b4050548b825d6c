package com.calrorel.kiosk.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import com.calrorel.kiosk.android.till.FiscalService
import com.calrorel.kiosk.standin.quickresto.QuickRestoStandIn
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.ConnectionManager
import unnamed.Environment
import unnamed.JsonLogStore
import unnamed.KioskDevice
import unnamed.SetupRepository
import unnamed.PreferenceStore
import unnamed.ScreenMode
import unnamed.ServerApi
import unnamed.SetupController
import unnamed.ShtrihLinkSetting
import unnamed.TableOrderApi
import unnamed.TerminalKind
import unnamed.TillOption
import unnamed.TillRepository
import unnamed.TerminalLinkSetting
import unnamed.TillMode
import unnamed.UsbModeKind
import unnamed.VatRate
import unnamed.ChooseVatAction
import unnamed.ContinueEvent
import unnamed.SetupEventReducer

/** Job 9: the till setup wizard's own-register path, the chosen VAT reaching the server. */
@RunWith(RobolectricTestRunner::class)
class SetupWizardTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = KioskServerStandIn().start()
    private val api = ServerApi(ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null)), "en")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val store = PreferenceStore(app, 0)

    @After
    fun stop() {
        scope.cancel()
        server.close()
    }

    private fun wizard(): SetupController {
        val service = Robolectric.buildService(FiscalService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, FiscalService::class.java),
            ComponentName(app, FiscalService::class.java), service.onBind(Intent()))
        val manager = ConnectionManager(app, store, scope) {}
        manager.setShtrihLink(ShtrihLinkSetting(UsbModeKind.USB, ""))
        manager.setTerminalLink(TerminalLinkSetting(TerminalKind.BRIDGE, ""))
        val dir = File(app.filesDir, "local-till")
        val device = KioskDevice(store, manager, JsonLogStore(File(dir, "journal")), scope, { 0L }, JsonLogStore(File(dir, "commands")), { 0L })
        return SetupController(store, "test", scope, TillRepository(TableOrderApi()) { emptyList() }, { emptyList<Any>() }, NoBridge, { }, { null },
            null, null, NoBridge, { false }, SetupRepository(device, api))
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun ownRegisterThenVatReachesTheServer() {
        val kioskId = RealtimeTest.pairKiosk(api.httpClient, server)
        val register = UsbDevice.Builder("/dev/bus/usb/001/7", 10514, 1, 0, 0, 0, "ATOL", "register", "1.0",
            arrayOf<UsbConfiguration>(), "0001", false, false, false, false, false).build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String) = "0001"
            })
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(register, true)
        val setup = wizard()
        val events = SetupEventReducer(20, setup, null)
        setup.onStep(TillMode.OWN_TILL)
        await { setup.simpleClockFlow.value.register != null }
        assertTrue(setup.simpleClockFlow.value.register!!.message, setup.simpleClockFlow.value.register!!.ok)

        events.invoke(ContinueEvent)
        await { setup.simpleClockFlow.value.step == ScreenMode.LOCAL_VAT }
        // A rate the VAT step does not offer is not taken; a save the server fails stays with its error.
        events.invoke(ChooseVatAction(VatRate.S10_110))
        assertEquals(null, setup.simpleClockFlow.value.vat)
        events.invoke(ChooseVatAction(VatRate.S20))
        server.fail(1)
        events.invoke(ContinueEvent)
        await { setup.simpleClockFlow.value.vatError != null }
        assertEquals(ScreenMode.LOCAL_VAT, setup.simpleClockFlow.value.step)
        events.invoke(ContinueEvent)
        await { setup.simpleClockFlow.value.step == ScreenMode.LOCAL_TERMINAL }
        val fiscal = server.store.kiosk(kioskId).config["fiscal"] as JsonObject
        assertEquals("vat20", fiscal["vat"]!!.jsonPrimitive.content)
        assertTrue(setup.summaryLines().any { it.contains("заводской номер") })

        setup.onStateChanged()
        assertEquals(TillMode.OWN_TILL, setup.outcome.value)
    }

    @Test
    fun noRegisterFoundStopsTheWizard() {
        val setup = wizard()
        val events = SetupEventReducer(20, setup, null)
        setup.onStep(TillMode.OWN_TILL)
        await { setup.simpleClockFlow.value.register != null }
        val state = setup.simpleClockFlow.value
        assertFalse(state.register!!.ok)
        assertTrue(state.register!!.fallback.endsWith("Касса не найдена"))
        events.invoke(ContinueEvent)
        assertFalse(setup.simpleClockFlow.value.canProceed())
        assertEquals(ScreenMode.LOCAL_REGISTER, setup.simpleClockFlow.value.step)
    }

    @Test
    fun quickRestoHostIsKeptOnlyWhenItAnswers() {
        val setup = wizard()
        setup.onStep(TillMode.WITH_TILL)
        setup.chooseTill(TillOption.QUICK_RESTO)
        runBlocking { setup.submit("127.0.0.1") }
        assertEquals("Quick Resto не отвечает по этому адресу", setup.simpleClockFlow.value.hostError)
        QuickRestoStandIn(8181, "127.0.0.1").start().use { runBlocking { setup.submit(" 127.0.0.1 ") } }
        assertEquals("127.0.0.1", setup.simpleClockFlow.value.quickRestoHost)
        setup.onStateChanged()
        assertEquals(TillMode.WITH_TILL, setup.outcome.value)
        assertTrue(store.get("kiosk.setup.test.v1")!!.contains("QUICK_RESTO"))
    }

    private object NoBridge : unnamed.BridgeDispatcher {
        override suspend fun pair(address: String, token: String) = false
        override suspend fun status(address: String) = null
        override suspend fun configure(address: String, token: String) = null
        override suspend fun retryPhoto(address: String, token: String) = null
    }
}
