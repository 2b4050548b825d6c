package com.calrorel.kiosk.android

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.calrorel.kiosk.android.till.FiscalService
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import com.calrorel.kiosk.standin.terminal.SberPinpadStandIn
import java.io.File
import java.time.Duration
import java.util.concurrent.CompletableFuture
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppTheme
import unnamed.AutoShift
import unnamed.CheckoutFlags
import unnamed.CheckoutPanel
import unnamed.ConnectionManager
import unnamed.DeviceSettingsContent
import unnamed.FiscalSettings
import unnamed.JsonLogStore
import unnamed.KioskDevice
import unnamed.KioskMode
import unnamed.KioskSettings
import unnamed.KioskSettingsComposable
import unnamed.KioskSettingsModel
import unnamed.KioskSidebarAccessory
import unnamed.KioskTillMode
import unnamed.KioskViewModel
import unnamed.PreferenceStore
import unnamed.RootPanels
import unnamed.ShtrihLinkSetting
import unnamed.TerminalKind
import unnamed.TerminalLinkSetting
import unnamed.TipsQrFlag
import unnamed.UsbModeKind

/** The staff sheet's switches, the device settings (links, IPv4), the debug UI settings, shifts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h2400dp-port-mdpi")
class StaffScreensTest {
    init { ComposeFrameClock.useThisTestsChoreographer() }
    private val app = RuntimeEnvironment.getApplication()
    private val store = PreferenceStore(app, 0)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun stop() {
        scope.cancel()
        // Frames the last changes asked for run before the test ends: Compose's UI dispatcher outlives the
        // test, and a frame left pending there leaves the next test's compositions without frames.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The local till as the view model builds it, its register reached through the fiscal service. */
    private fun device(): KioskDevice {
        val service = Robolectric.buildService(FiscalService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, FiscalService::class.java),
            ComponentName(app, FiscalService::class.java), service.onBind(Intent()))
        return KioskDevice(store, ConnectionManager(app, store, scope) {}, JsonLogStore(File(app.filesDir, "local-till/journal")), scope,
            { System.currentTimeMillis() }, JsonLogStore(File(app.filesDir, "local-till/commands")), { System.currentTimeMillis() })
    }

    /** Takeaway only, tips QR, country and printer host change the kiosk and are read back by the next view model. */
    @Test
    fun sheetSwitchesChangeTheKioskAndSurviveARestart() {
        val server = KioskServerStandIn().start()
        try {
            store.set("kiosk.config-url", server.configUrl)
            val vm = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory(app))[KioskViewModel::class.java]
            activity.setContent {
                val tips = TipsQrFlag.flow.collectAsState()
                Column {
                    CheckoutPanel(vm.kioskRepository, vm.sessionFlow.collectAsState().value, remember { mutableStateOf(false) },
                        remember { mutableStateOf(true) }, AppTheme.lightColors, vm, tips, remember { mutableStateOf(false) }, {})
                        .invoke(currentComposer, 0)
                    RootPanels.engineSection(vm)
                }
            }
            await { vm.sessionFlow.value.session != null && "Tips QR" in texts() }
            toggle("Только с собой")
            toggle("Tips QR")
            type("Страна", "DE")
            type("IP принтера чеков", " 10.0.0.5 ")
            await { CheckoutFlags.takeawayOnly.value && TipsQrFlag.flow.value && vm.statusFlow.value == "DE" }
            assertEquals("1", store.get("kiosk.checkout.takeaway_only"))
            assertEquals("10.0.0.5", store.get("kiosk.receipt.printer.host"))
            assertEquals(unnamed.MarketRegion.EU, vm.configManager.currentRegion())

            CheckoutFlags.takeawayOnly.value = false
            TipsQrFlag.flow.value = false
            val next = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory(app))[KioskViewModel::class.java]
            assertTrue(CheckoutFlags.takeawayOnly.value && TipsQrFlag.flow.value)
            assertEquals("10.0.0.5", next.engineSettings.printerHostField.value)
            assertEquals("DE", next.configManager.country.value)
        } finally {
            server.close()
        }
    }

    /** The register's IPv4 dialog refuses a bad address and saves a good one; the terminal goes through the PC relay. */
    @Test
    fun deviceSettingsRefuseABadIpv4AndSaveLinks() {
        val device = device()
        activity.setContent { DeviceSettingsContent(4, device, {}).invoke(currentComposer, 0) }
        await { "Связь со\u00a0Штрих\u2011М" in texts() }
        click("IP кассы: найти в\u00a0сети")
        await { "IPv4" in texts() }
        type("IPv4", "999.1.1.1")
        assertTrue(SemanticsProperties.Disabled in clickable("Сохранить").config)
        type("IPv4", "127.0.0.1")
        click("Сохранить")
        await { device.connectionManager.shtrihLinkFlow.value == ShtrihLinkSetting(UsbModeKind.AUTO, "127.0.0.1") }
        click("Через ПК")
        await { device.connectionManager.terminalLinkFlow.value.link == TerminalKind.PC_RELAY }
    }

    /** The Wi-Fi terminal's dialog saves an address with its port, as its title invites. */
    @Test
    fun wifiTerminalAddressTakesAPort() {
        val device = device()
        device.connectionManager.setTerminalLink(TerminalLinkSetting(TerminalKind.TTK, ""))
        activity.setContent { DeviceSettingsContent(4, device, {}).invoke(currentComposer, 0) }
        await { "IP терминала: найти в\u00a0сети" in texts() }
        click("IP терминала: найти в\u00a0сети")
        await { "IPv4" in texts() }
        type("IPv4", "127.0.0.1:8899")
        assertFalse(SemanticsProperties.Disabled in clickable("Сохранить").config)
        click("Сохранить")
        await { device.connectionManager.terminalLinkFlow.value == TerminalLinkSetting(TerminalKind.TTK, "127.0.0.1:8899") }
    }

    /** The debug UI settings are stored as they are switched and read back by the next model. */
    @Test
    fun debugSettingsAreStored() {
        val model = KioskSettingsModel(store)
        activity.setContent {
            KioskSettingsComposable(model, null, model.edgeCards.collectAsState(), model.flatSidebar.collectAsState(),
                model.whiteCatalogProductCards.collectAsState(), model.whiteCatalogCardAccessory.collectAsState(),
                model.whiteCardLayout.collectAsState(), model.sidebarAccessory.collectAsState(), model.receiptPhotoLiveCamera.collectAsState(),
                model.cameraPlacement.collectAsState(), KioskSettingsModel.comingLater.collectAsState(),
                unnamed.AutoCollectionsExperiment.state.collectAsState()).invoke(currentComposer, 0)
        }
        await { "Flat sidebar" in texts() }
        toggle("Flat sidebar")
        click("mascot")
        click("Columns +")
        await { model.flatSidebar.value && model.sidebarAccessory.value == KioskSidebarAccessory.MASCOT && model.whiteCardLayout.value.columns == 4 }
        assertEquals("mascot", store.get("android.developer.sidebar_accessory"))
        val next = KioskSettingsModel(store)
        assertTrue(next.flatSidebar.value)
        assertEquals(4, next.whiteCardLayout.value.columns)
    }

    /** The staff open and close the register's shift from the device settings: the pin-pad's close of day, then the Z report. */
    @Test
    fun shiftsOpenAndCloseFromTheDeviceSettings() {
        val device = device()
        SberPinpadStandIn(0, SberPinpadStandIn.Mode.APPROVE).use { pinpad ->
            device.connectionManager.setShtrihLink(ShtrihLinkSetting(UsbModeKind.NETWORK, "127.0.0.1"))
            device.connectionManager.setTerminalLink(TerminalLinkSetting(TerminalKind.PC_RELAY, pinpad.address()))
            activity.setContent { DeviceSettingsContent(4, device, {}).invoke(currentComposer, 0) }
            await { "Найти кассу" in texts() }
            click("Найти кассу")
            await(30) { texts().any { it.startsWith("Касса: shtrih") && "закрыта" in it } && device.connectionManager.terminalFlow.value != null }
            click("Открыть смену")
            click("OK")
            val opened = Regex("Смена (\\d+): открыта.*")
            await(30) { texts().any { opened.matches(it) } }
            val number = texts().firstNotNullOf { opened.matchEntire(it) }.groupValues[1]
            click("Закрыть смену")
            click("OK")
            await(30) { "Z-отчёт по\u00a0смене $number напечатан, сверка итогов сделана" in texts() }
            await { texts().any { it.startsWith("Касса: shtrih") && "смена $number закрыта" in it } }
        }
    }

    /** Once the working hours have ended, an open shift closes by itself, once; the bridge closes the terminal's day. */
    @Test
    fun theShiftClosesWhenTheWorkingHoursEnd() {
        val device = device()
        device.connectionManager.setShtrihLink(ShtrihLinkSetting(UsbModeKind.NETWORK, "127.0.0.1"))
        device.connectionManager.setTerminalLink(TerminalLinkSetting(TerminalKind.BRIDGE, ""))
        off { device.findRegister() }
        off { device.openShift("manual") }
        val hours = listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun").associateWith { listOf("00:00-00:01") }
        device.kioskSettings.value = KioskSettings(1, 1, "Киоск", true, 1, "RUB", KioskMode.ORDERING, KioskTillMode.OWN_TILL,
            hours, "UTC", AutoShift(false, true, null, true), FiscalSettings(null))
        assertTrue(off { device.autoCloseIfDue() })
        assertEquals(0, off { device.register.fetchShift() }.status)
        assertFalse(off { device.autoCloseIfDue() })
    }

    private fun nodes(): List<SemanticsNode> {
        fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } + view else listOf(view)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // This activity's window and the dialogs opened over it (windows of earlier tests stay listed before it).
        val windows = WindowManagerGlobal.getInstance().windowViews
        return windows.drop(windows.indexOf(activity.window.decorView)).flatMap { views(it) }.filterIsInstance<RootForTest>()
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.ownTexts(): List<String> =
        config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text)

    private fun texts(): List<String> = nodes().flatMap { it.ownTexts() }

    /** The clickable node showing the text, or its nearest clickable ancestor. */
    private fun clickable(text: String): SemanticsNode {
        var node: SemanticsNode? = nodes().first { text in it.ownTexts() }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        return node!!
    }

    private fun click(text: String) {
        clickable(text).config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The switch after the label. */
    private fun toggle(label: String) {
        val all = nodes()
        all.drop(all.indexOfFirst { label in it.ownTexts() }).first { SemanticsProperties.ToggleableState in it.config }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Replaces the text of the field labelled so. */
    private fun type(label: String, text: String) {
        var node: SemanticsNode? = nodes().first { label in it.ownTexts() }
        while (node != null && SemanticsActions.SetText !in node.config) node = node.parent
        node!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Runs the call off the main thread (runBlocking there leaves later compositions without frames). */
    private fun <T> off(block: suspend () -> T): T {
        val result = CompletableFuture.supplyAsync { runBlocking { block() } }
        while (!result.isDone) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        return result.get()
    }

    private fun await(seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
