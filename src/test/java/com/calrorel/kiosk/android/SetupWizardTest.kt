package com.calrorel.kiosk.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.calrorel.kiosk.standin.printer.ReceiptPrinterStandIn
import com.calrorel.kiosk.standin.terminal.SberPinpadStandIn
import java.nio.file.Files
import java.time.Duration
import org.robolectric.annotation.Config
import unnamed.CredentialStore
import unnamed.EngineSetupPanel
import unnamed.KioskPrinterManager
import unnamed.KioskSession
import unnamed.PrintJobPool
import unnamed.PrintJobQueue
import unnamed.RealtimeProvider
import unnamed.ReceiptRenderer
import unnamed.buildSetup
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
import unnamed.DiscoveredBridge
import unnamed.SetupEventReducer
import unnamed.PaymentScreenContent
import unnamed.WindowSize

/** The till setup wizard on screen, and its rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class SetupWizardTest {
    init { ComposeFrameClock.useThisTestsChoreographer() }
    private val app = RuntimeEnvironment.getApplication()
    private val server = KioskServerStandIn().start()
    private val config = AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null)
    private val api = ServerApi(ApiClient(config), "en")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val store = PreferenceStore(app, 0)

    @After
    fun stop() {
        // The composition goes and its last frames run before the next test's looper: Compose's main dispatcher is one per process.
        if (controller.isInitialized()) controller.value.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        scope.cancel()
        server.close()
    }

    private val controller = lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup() }
    private val activity by lazy { controller.value.get() }

    private fun wizard(): SetupController =
        SetupController(store, "test", scope, TillRepository(TableOrderApi()) { emptyList() }, { emptyList<Any>() }, NoBridge, { }, { null },
            null, null, NoBridge, { false }, SetupRepository(device(TerminalLinkSetting(TerminalKind.BRIDGE, "")), api))

    private fun device(terminal: TerminalLinkSetting): KioskDevice {
        val service = Robolectric.buildService(FiscalService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, FiscalService::class.java),
            ComponentName(app, FiscalService::class.java), service.onBind(Intent()))
        val manager = ConnectionManager(app, store, scope) {}
        manager.setShtrihLink(ShtrihLinkSetting(UsbModeKind.USB, ""))
        manager.setTerminalLink(terminal)
        val dir = File(app.filesDir, "local-till")
        return KioskDevice(store, manager, JsonLogStore(File(dir, "journal")), scope, { 0L }, JsonLogStore(File(dir, "commands")), { 0L })
    }

    private fun texts(): List<String> {
        fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } + view else listOf(view)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }
    }

    /** Taps the clickable node showing [text] (itself or a child) through the semantics tree. */
    private fun tap(text: String) {
        await { text in texts() }
        fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } + view else listOf(view)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        fun SemanticsNode.texts(): List<String> = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + children.flatMap { it.texts() }
        views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { SemanticsActions.OnClick in it.config && it.config[SemanticsActions.OnClick].action != null && text in it.texts() }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** A new kiosk's session shows the wizard; the own till is walked through on screen: register, VAT (a failed save kept with its error, then on the server), terminal, test print, summary, Done. */
    @Test
    fun ownTillWalkedThroughOnScreen() {
        val engine = KioskSession(store, CredentialStore(app, 0), config, scope, "en", RealtimeProvider(), app)
        val kioskId = RealtimeTest.pairKiosk(engine.httpClient, server)
        val register = UsbDevice.Builder("/dev/bus/usb/001/7", 10514, 1, 0, 0, 0, "ATOL", "register", "1.0",
            arrayOf<UsbConfiguration>(), "0001", false, false, false, false, false).build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String) = "0001"
            })
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(register, true)
        SberPinpadStandIn(0, SberPinpadStandIn.Mode.APPROVE).use { pinpad ->
            ReceiptPrinterStandIn(0, Files.createTempDirectory("printer").toFile()).use { printer ->
                store.set("kiosk.receipt.printer.host", "127.0.0.1")
                store.set("kiosk.receipt.printer.port", printer.port().toString())
                val pool = PrintJobPool(16)
                val settings = store
                val printers = KioskPrinterManager().apply { this.store = settings; jobPool = pool; format = ReceiptRenderer(576); queue = PrintJobQueue(pool) }
                engine.buildSetup(store, device(TerminalLinkSetting(TerminalKind.PC_RELAY, pinpad.address())), printers)
                await { engine.setupPending.value }
                activity.setContent { EngineSetupPanel.show(engine, {}, {}, Modifier) }

                tap("OWN_TILL")
                await { texts().any { it.contains("заводской номер") } }
                tap("Continue")
                await { "LOCAL_VAT" in texts() }
                tap("НДС 20%")
                server.fail(1)
                tap("Continue")
                await { "НДС не сохранён" in texts() }
                tap("Continue")
                await { "LOCAL_TERMINAL" in texts() && texts().any { it.contains("GETREADY") } }
                assertEquals("vat20", (server.store.kiosk(kioskId).config["fiscal"] as JsonObject)["vat"]!!.jsonPrimitive.content)
                tap("Continue")
                tap("Test print")
                await { "OK" in texts() && printer.pages().size == 1 }
                tap("Continue")
                await { "LOCAL_SUMMARY" in texts() && "НДС 20%" in texts() }
                tap("Done")
                await { !engine.setupPending.value }
                assertEquals(TillMode.OWN_TILL, engine.setup!!.outcome.value)
            }
        }
    }

    @Test
    fun noRegisterFoundStopsTheWizard() {
        val setup = wizard()
        val events = SetupEventReducer(20, setup, null)
        setup.onStep(TillMode.OWN_TILL)
        await { setup.setupState.value.register != null }
        val state = setup.setupState.value
        assertFalse(state.register!!.ok)
        assertTrue(state.register!!.fallback.endsWith("Касса не найдена"))
        events.invoke(ContinueEvent)
        assertFalse(setup.setupState.value.canProceed())
        assertEquals(ScreenMode.LOCAL_REGISTER, setup.setupState.value.step)
    }

    @Test
    fun quickRestoHostIsKeptOnlyWhenItAnswers() {
        val setup = wizard()
        setup.onStep(TillMode.WITH_TILL)
        setup.chooseTill(TillOption.QUICK_RESTO)
        runBlocking { setup.submit("127.0.0.1") }
        assertEquals("Quick Resto не отвечает по этому адресу", setup.setupState.value.hostError)
        QuickRestoStandIn(8181, "127.0.0.1").start().use { runBlocking { setup.submit(" 127.0.0.1 ") } }
        assertEquals("127.0.0.1", setup.setupState.value.quickRestoHost)
        setup.onStateChanged()
        assertEquals(TillMode.WITH_TILL, setup.outcome.value)
        assertTrue(store.get("kiosk.setup.test.v1")!!.contains("QUICK_RESTO"))
    }

    /** Two bridges found, one of them fiscal-ready: that one is paired right away (its checklist shows). */
    @Test
    fun theOnlyReadyBridgeAmongSeveralIsPaired() {
        val found = listOf(DiscoveredBridge("old", "10.0.0.2", false), DiscoveredBridge("main", "10.0.0.3", true))
        val setup = SetupController(store, "test", scope, TillRepository(TableOrderApi()) { emptyList() }, { found }, NoBridge, { }, { null },
            null, null, NoBridge, { false }, null)
        setup.onStep(TillMode.WITH_TILL)
        setup.chooseTill(TillOption.WINDOWS)
        await { setup.setupState.value.step == ScreenMode.BRIDGE_CONFIGURE }
        assertEquals("10.0.0.3", setup.setupState.value.bridgeHost)
        setup.cancelJob()
    }

    /** The step's Back button is laid out in the screen's column, under the footer's Continue. */
    @Test
    fun backButtonSitsUnderTheFooter() {
        val setup = wizard()
        setup.onStep(TillMode.OWN_TILL)
        activity.setContent {
            val state by setup.setupState.collectAsState()
            BoxWithConstraints {
                PaymentScreenContent(state.step, state, SetupEventReducer(20, setup, null), Color.White.value.toLong(), {}, true)
                    .invoke(WindowSize(maxWidth.value, maxHeight.value), currentComposer, 0)
            }
        }
        await { "Back" in texts() && "Continue" in texts() }
        fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } + view else listOf(view)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        val nodes = views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        fun bounds(text: String) = nodes.first { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text } }.boundsInRoot
        assertTrue(bounds("Back").top >= bounds("Continue").bottom)
    }

    private object NoBridge : unnamed.BridgeDispatcher {
        override suspend fun pair(address: String, token: String) = false
        override suspend fun status(address: String) = null
        override suspend fun configure(address: String, token: String) = null
        override suspend fun retryPhoto(address: String, token: String) = null
    }
}
