package com.calrorel.kiosk.android.till

import com.calrorel.kiosk.android.ComposeFrameClock
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.calrorel.kiosk.standin.bridge.TillBridgeStandIn
import com.calrorel.kiosk.standin.printer.ReceiptPrinterStandIn
import com.calrorel.kiosk.standin.quickresto.QuickRestoStandIn
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import com.calrorel.kiosk.standin.terminal.SberPinpadStandIn
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.UUID
import java.util.concurrent.FutureTask
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.CartItem
import unnamed.ConfigActionLambda
import unnamed.EngineSettings
import unnamed.FiscalDriver
import unnamed.FiscalServiceConnection
import unnamed.KioskSession
import unnamed.KioskViewModel
import unnamed.MsbTransport
import unnamed.OrderStatus
import unnamed.QuickRestoTillStep
import unnamed.OrderPaymentAggregateStatus
import unnamed.SaleRoute
import unnamed.CardPaymentPhase
import unnamed.PreferenceStore
import unnamed.ProductCartConfiguration
import unnamed.RootPanels
import unnamed.ScreenState
import unnamed.TerminalKind
import unnamed.TerminalLinkSetting
import unnamed.TillMode
import unnamed.TillOption
import unnamed.code

/**
 * Through the session on a kiosk whose setup chose its own till: the guest's card
 * order sold on the ATOL register stand-in (through FiscalService) and the Sber pin-pad stand-in,
 * confirmed to the server stand-in, its receipt's copy on the printer stand-in, refunded by staff.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TillSaleTest {
    init { ComposeFrameClock.useThisTestsChoreographer() }
    private val server = KioskServerStandIn().start()
    private val pinpad = SberPinpadStandIn(0, SberPinpadStandIn.Mode.APPROVE)
    private val pages = Files.createTempDirectory("printer").toFile()
    private val printer = ReceiptPrinterStandIn(0, pages)
    private val app = RuntimeEnvironment.getApplication()
    private val models = ViewModelStore()
    private lateinit var vm: KioskViewModel
    private lateinit var session: KioskSession
    private lateinit var register: FiscalDriver
    private var kioskId = 0

    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    @After
    fun stop() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        models.clear()
        printer.close()
        pinpad.close()
        server.close()
    }

    @Test
    fun aCardOrderIsSoldOnTheRegisterAndItsReceiptCopied() {
        val before = startSale("/dev/bus/usb/002/41", openShift = true)
        await { session.paymentState().value.phase == CardPaymentPhase.IDLE && paid() }
        val document = call { register.lastDocument()!!.number }
        assertEquals(before + 1, document)
        // The server has the register's document and the bank's answer.
        val confirm = server.store.orders().single().terminalEvents.single()
        assertEquals("confirm", confirm["event"]!!.jsonPrimitive.content)
        assertEquals(document.toString(), (confirm["fiscal"] as JsonObject)["document_number"]!!.jsonPrimitive.content)
        assertEquals(pinpad.journal().single().rrn, (confirm["bank"] as JsonObject)["rrn"]!!.jsonPrimitive.content)

        // The copy on the receipt printer carries the receipt's check link for this order.
        await { printer.pages().isNotEmpty() }
        val link = qrText(ImageIO.read(printer.pages().first()))
        assertTrue(link, link.contains("&s=169.00&") && link.contains("&i=$document&"))
    }

    /** On the own till: a declined card (its receipt voided), then retried and paid with the register's document. */
    @Test
    fun aDeclinedCardIsRetriedAndPaid() {
        startSale("/dev/bus/usb/002/49", openShift = true, SberPinpadStandIn.Mode.DECLINE)
        await { session.paymentState().value.phase == CardPaymentPhase.REFUSED_RETRYABLE }
        pinpad.setMode(SberPinpadStandIn.Mode.APPROVE)
        session.retryPayment()
        await { session.paymentState().value.phase == CardPaymentPhase.IDLE && paid() }
        val confirm = server.store.orders().single().terminalEvents.single { it["event"]!!.jsonPrimitive.content == "confirm" }
        assertEquals(call { register.lastDocument()!!.number }.toString(), (confirm["fiscal"] as JsonObject)["document_number"]!!.jsonPrimitive.content)
    }

    @Test
    fun aSaleOnAClosedShiftShowsTheRegistersError() {
        val before = startSale("/dev/bus/usb/002/42", openShift = false)
        await { session.paymentState().value.phase == CardPaymentPhase.FAILED }
        assertEquals("Смена закрыта", session.paymentState().value.message)
        assertEquals(before, call { register.lastDocument()?.number ?: 0L })
        assertTrue(pinpad.journal().isEmpty())
    }

    /** From the staff sheet: the device settings' refund button, the card operations, the sale refunded. */
    @Test
    fun staffRefundThePaidSaleFromTheSheet() {
        val before = startSale("/dev/bus/usb/002/43", openShift = true)
        await { session.paymentState().value.phase == CardPaymentPhase.IDLE && paid() }
        openCardOperations()
        click(" · 169.00 · paid")
        click("Возврат")
        await { texts().any { it.endsWith("169.00 · REFUNDED") } }

        assertEquals(before + 2, call { register.lastDocument()!!.number })
        // Refunded the same day: the pin-pad voids the sale by its RRN.
        assertTrue(pinpad.journal().any { it.op == 13 && it.rrn == pinpad.journal().first().rrn && it.code == 0 })
        val order = server.store.orders().single()
        assertEquals("refunded", order.paymentStatus)
        assertEquals("void", order.refunds.single()["refund_kind"]!!.jsonPrimitive.content)
    }

    /** The pin-pad's answer is lost: the sale is reported unknown, then staff resolve it as charged. */
    @Test
    fun aLostCardAnswerIsReportedUnknownUntilStaffResolveIt() {
        pinpad.setMode(SberPinpadStandIn.Mode.LOSE_REPLY)
        startSale("/dev/bus/usb/002/44", openShift = true)
        await { session.paymentState().value.cashierPending }
        val order = server.store.orders().single()
        assertEquals("needs_review", order.terminalStatus)
        assertEquals(listOf("unknown"), order.terminalEvents.map { it["event"]!!.jsonPrimitive.content })

        // Staff found the charge on the bank's side.
        openCardOperations()
        click(" · 169.00 · card_unknown")
        click("Списано")
        await { texts().any { it.endsWith("169.00 · CHARGED") } }
        assertEquals("true", server.terminalResolutions().single()["charged"].toString())
    }

    /** The server's recheck_sale answers the parked sale's state and its resolve_sale resolves it, through the session's command poll. */
    @Test
    fun theServerRechecksAndResolvesAParkedSale() {
        pinpad.setMode(SberPinpadStandIn.Mode.LOSE_REPLY)
        startSale("/dev/bus/usb/002/45", openShift = true)
        await { session.paymentState().value.cashierPending }
        val saleId = "order-" + server.store.orders().single().id

        val recheck = command("recheck_sale", buildJsonObject { put("sale_id", saleId) })
        assertEquals("done needs_resolution unknown", listOf("status", "step", "money").joinToString(" ") { recheck[it]!!.jsonPrimitive.content })
        val resolve = command("resolve_sale", buildJsonObject { put("sale_id", saleId); put("outcome", "mark_paid"); put("rrn", "123456") })
        assertEquals("done resolved taken", listOf("status", "step", "money").joinToString(" ") { resolve[it]!!.jsonPrimitive.content })
        assertEquals("true", server.terminalResolutions().single()["charged"].toString())
    }

    /** The server's cancel_live_sale cancels the sale still on the till: nothing charged, the sale abandoned. */
    @Test
    fun theServerCancelsTheLiveSale() {
        startSale("/dev/bus/usb/002/46", openShift = true, SberPinpadStandIn.Mode.BUSY)
        await { session.device!!.sales.latestLiveSale()?.isLive() == true }
        val orderId = server.store.orders().single().id.toString()

        val cancel = command("cancel_live_sale", buildJsonObject { })
        // The reply shows the sale parked, or already abandoned where the till's cancel reached the ledger first.
        assertEquals("done", cancel["status"]!!.jsonPrimitive.content)
        await { session.device!!.processor.lookupSale(orderId).first.state == "cancelled" }
        await { session.device!!.sales.findSale("order-$orderId")?.step == OrderStatus.ABANDONED }
        assertTrue(pinpad.journal().none { it.code == 0 })
        // The guest's side ends as the guest's own cancel does: off the card wait, the server's terminal payment abandoned.
        await { session.paymentState().value.phase == CardPaymentPhase.CANCELLED }
        assertEquals(listOf("abandon"), server.store.orders().single().terminalEvents.map { it["event"]!!.jsonPrimitive.content })
    }

    /** With the staff sheet's own till route off, the server's cancel_live_sale is refused, not run on the till; the next view model keeps it off. */
    @Test
    fun ownRouteSwitchedOffKeepsTheEngineOffTheTill() {
        startSale("/dev/bus/usb/002/50", openShift = true, SberPinpadStandIn.Mode.BUSY)
        await { session.device!!.sales.latestLiveSale()?.isLive() == true }
        ConfigActionLambda(1, vm.engineSettings, EngineSettings::class.java, "setOwnRouteEnabled", "setOwnRouteEnabled(Z)V", 0, 0, 19).invoke(false)

        val cancel = command("cancel_live_sale", buildJsonObject { })
        assertEquals("failed device_failed", cancel["status"]!!.jsonPrimitive.content + " " + (cancel["error"] as JsonObject)["code"]!!.jsonPrimitive.content)
        assertNotEquals("cancelled", session.device!!.processor.lookupSale(server.store.orders().single().id.toString()).first.state)
        val restart = ViewModelStore()
        assertFalse(ViewModelProvider(restart, ViewModelProvider.AndroidViewModelFactory(app))[KioskViewModel::class.java].engineSettings.ownRouteEnabled.value)
        restart.clear()
    }

    /** The sheet's Quick Resto route (ConfigActionLambda 18): off, the server's cancel_live_sale on a Quick Resto sale is refused; on, its run ends on the till. */
    @Test
    fun quickRestoRouteSwitchHandsTheSaleToTheTill() {
        val till = QuickRestoStandIn(8181, "127.0.0.1").start()
        // No cashier at the till: the table order waits for one, the sale live.
        startSale("/dev/bus/usb/002/52", openShift = false) { runBlocking { setup!!.submit("127.0.0.1") }; setup!!.finish(TillMode.WITH_TILL, TillOption.QUICK_RESTO); till.authenticated = false }
        await { session.device!!.sales.latestLiveSale()?.route == SaleRoute.POS }
        val run = { session.orderFlow!!.findOrder(server.store.orders().single().id)!!.step }
        try {
            assertEquals("failed device_failed", command("cancel_live_sale", buildJsonObject { }).let { it["status"]!!.jsonPrimitive.content + " " + (it["error"] as JsonObject)["code"]!!.jsonPrimitive.content })
            assertEquals(QuickRestoTillStep.ISSUED, run())
            ConfigActionLambda(1, vm.engineSettings, EngineSettings::class.java, "setQuickRestoRouteEnabled", "setQuickRestoRouteEnabled(Z)V", 0, 0, 18).invoke(true)
            assertEquals("done", command("cancel_live_sale", buildJsonObject { })["status"]!!.jsonPrimitive.content)
            assertEquals(QuickRestoTillStep.ABANDONED, run())
        } finally {
            till.close()
        }
    }

    /** The sheet's bridge route (ConfigActionLambda 20): off, the server's cancel_live_sale on a bridge sale is refused; on, the bridge cancels it. */
    @Test
    fun bridgeRouteSwitchHandsTheSaleToTheBridge() {
        val bridge = TillBridgeStandIn("4711").start()
        server.registerTillBridge(bridge.bridgeId, bridge.publicKey, listOf("127.0.0.1"))
        server.store.tillBridgeSecret = "4711"
        server.deviceKeyListener = { id, key -> bridge.trustKiosk(id, key) }
        PreferenceStore(app, 0).set("kiosk.till.bridge.subnet", "127.0.0")
        // The pin-pad's answer is lost: the bridge's sale stays on the card.
        startSale("/dev/bus/usb/002/53", openShift = false, SberPinpadStandIn.Mode.LOSE_REPLY) { setup!!.finish(TillMode.WITH_TILL, TillOption.WINDOWS) }
        await { session.paymentState().value.cashierPending }
        val sale = { bridge.sale(server.store.orders().single().id.toString())!!.state }
        try {
            assertEquals("failed device_failed", command("cancel_live_sale", buildJsonObject { }).let { it["status"]!!.jsonPrimitive.content + " " + (it["error"] as JsonObject)["code"]!!.jsonPrimitive.content })
            assertEquals("card_waiting", sale())
            ConfigActionLambda(1, vm.engineSettings, EngineSettings::class.java, "setBridgeRouteEnabled", "setBridgeRouteEnabled(Z)V", 0, 0, 20).invoke(true)
            assertEquals("done", command("cancel_live_sale", buildJsonObject { })["status"]!!.jsonPrimitive.content)
            assertEquals("cancelled", sale())
        } finally {
            bridge.close()
        }
    }

    /** The server's run_checks answers each check: the own register and pin-pad found, the test page printed, no bridge. */
    @Test
    fun theServerRunsTheChecks() {
        startSale("/dev/bus/usb/002/47", openShift = true)
        await { session.paymentState().value.phase == CardPaymentPhase.IDLE && paid() }
        val pages = printer.pages().size

        val result = command("run_checks", buildJsonObject { put("test_print", true) })["setup_result"] as JsonObject
        val checks = (result["checks"] as JsonArray).map { it as JsonObject }.associate { it["name"]!!.jsonPrimitive.content to it["ok"]!!.jsonPrimitive.content }
        assertEquals(mapOf("bridge" to "false", "bridge_fiscal" to "false", "own_register" to "true", "own_terminal" to "true", "test_print" to "true"), checks)
        assertEquals("false", result["ok"]!!.jsonPrimitive.content)
        await { printer.pages().size > pages }
    }

    /** The sale ledger's outbox reaches the server's sale journal; a post the server failed is sent again. */
    @Test
    fun theSaleLedgerReachesTheServersJournal() {
        pinpad.setMode(SberPinpadStandIn.Mode.LOSE_REPLY)
        startSale("/dev/bus/usb/002/48", openShift = true)
        await { server.store.orders().isNotEmpty() }
        val saleId = "order-" + server.store.orders().single().id
        val steps = { server.saleEvents().filter { it["sale_id"]!!.jsonPrimitive.content == saleId }.map { (it["sale"] as JsonObject)["step"]!!.jsonPrimitive.content } }
        await { steps().isNotEmpty() }
        // The lost answer parks the sale: its entry's post and the unknown report fail once.
        server.fail(2)
        await { session.paymentState().value.cashierPending }
        await { steps().last() == "needs_resolution" }
        // The server's answer reaches the kiosk after the server kept the step: the outbox empties then.
        await { session.device!!.sales.outbox.isEmpty() }
    }

    /** A declined card sale is settled: the ledger has it ended without money, and its order in hand is closed. */
    @Test
    fun aDeclinedCardSaleIsSettledAndItsOrderClosed() {
        startSale("/dev/bus/usb/002/51", openShift = true, SberPinpadStandIn.Mode.DECLINE)
        await { session.paymentState().value.phase == CardPaymentPhase.REFUSED_RETRYABLE }
        val settled = call { session.settleSale(server.store.orders().single().id.toString()) }
        assertEquals("cancelled closed null", listOf(settled.sale?.code, settled.status, settled.error).joinToString(" "))
        assertEquals(null, session.qrPayments.currentOrder())
    }

    /** Queues a command on the server stand-in and waits for the kiosk's result. */
    private fun command(type: String, params: JsonObject): JsonObject {
        val id = server.enqueueTillCommand(kioskId, type, params)
        val result = { server.commandResults(kioskId).single { it["id"]!!.jsonPrimitive.content == id }["result"] as? JsonObject }
        await { result() != null }
        return result()!!
    }

    /** The staff sheet, its device settings' refund button: the card operations. */
    private fun openCardOperations() {
        controller.get().setContent { RootPanels.stateSheet(vm, vm.sessionFlow.collectAsState().value, {}, {}, {}, {}) }
        click("Device settings")
        click("Возврат по номеру заказа…")
    }

    private fun paid() = session.qrPayments.state.value.cardPayment?.paymentStatus == OrderPaymentAggregateStatus.PAID

    /** Sets up the own till as the view model builds it and starts the guest's card payment; answers the register's last document number. */
    private fun startSale(path: String, openShift: Boolean, pinpadMode: SberPinpadStandIn.Mode? = null,
                          chooseTill: KioskSession.() -> Unit = { setup!!.finish(TillMode.OWN_TILL, TillOption.NONE) }): Long {
        val service = Robolectric.buildService(FiscalService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, FiscalService::class.java), ComponentName(app, FiscalService::class.java), service.onBind(Intent()),
        )
        val store = PreferenceStore(app, 0)
        store.set("kiosk.config-url", server.configUrl)
        store.set("kiosk.receipt.printer.host", "127.0.0.1")
        store.set("kiosk.receipt.printer.port", printer.port().toString())
        vm = ViewModelProvider(models, ViewModelProvider.AndroidViewModelFactory(app))[KioskViewModel::class.java]
        val connections = vm.kioskRepository.connectionManager
        register = FiscalDriver("atol", path, FiscalServiceConnection(app))
        connections.usbConnectionState.value = register
        connections.setTerminalLink(TerminalLinkSetting(TerminalKind.PC_RELAY, pinpad.address()))
        await { connections.terminalFlow.value != null }
        pinpadMode?.let(pinpad::setMode)
        // The pin-pad's answer may take 3 minutes; a lost one is given up after 2 s here.
        val driver = connections.terminalFlow.value!!
        (driver.javaClass.getDeclaredField("transport").apply { isAccessible = true }.get(driver) as MsbTransport).answerTimeoutMillis = 2_000L
        if (openShift) call { register.openShift() }
        val before = call { register.lastDocument()?.number ?: 0L }

        await { vm.sessionFlow.value.session?.config?.apiBaseUrl == server.baseUrl && !vm.sessionFlow.value.loading }
        session = vm.sessionFlow.value.session!!
        await { session.screen.value == ScreenState.UNPAIRED }
        session.chooseTill()
        session.requestPairingCode()
        await { session.uiState().value.pairingCode != null }
        val kiosk = server.approvePairing(session.uiState().value.pairingCode!!)
        kioskId = kiosk
        // The VAT as the setup's VAT step saves it on the server; the till profile carries it.
        server.store.setFiscalVat(server.store.kiosk(kiosk), buildJsonObject { put("vat", "vat20") })
        session.refreshPairingStatus()
        await { session.screen.value == ScreenState.CATALOG }
        // A command's realtime wake-up reaches only a subscribed kiosk (else its poll waits a minute).
        await { server.realtime.subscribers("kiosk:$kiosk") == 1 }

        val sessionId = session.sessions.sessionState.value.sessionRevision!!
        val visit = session.sessions.revisionState.value
        val companyId = session.sessions.sessionState.value.kiosk!!.companyId
        val item = CartItem(
            UUID.randomUUID().toString(), 302, "Americano", null, null, ProductCartConfiguration(3, 3021, emptyList<Any>()),
            emptyList<Any>(), 1, 16900L, null, 16900L, 16900L, 16900L, null, null, null, "product", 302, null, null, emptyList<Any>()
        )
        assertEquals(item.id, call { session.addCartItem(sessionId, visit, item) })
        await { session.cartStore.cartFor(companyId).let { it.cartId != null && !it.syncDirty && it.canCheckout } }
        session.startPayment(sessionId, visit, "terminal_card")
        return before
    }

    /**
     * The receipt's QR code, its last block of dark rows (after a blank gap), read as a pure code: zxing's finder misses
     * some codes that the printer's 2.25x scale leaves with 13 and 14 px modules.
     */
    private fun qrText(page: BufferedImage): String {
        val dark = { x: Int, y: Int -> page.getRGB(x, y) and 0xFF < 128 }
        val rows = (0 until page.height).filter { y -> (0 until page.width).any { dark(it, y) } }
        val top = rows.zipWithNext().lastOrNull { (a, b) -> b - a > 20 }?.second ?: rows.first()
        val block = rows.filter { it >= top }
        val columns = (0 until page.width).filter { x -> block.any { dark(x, it) } }
        val code = page.getSubimage(columns.first(), top, columns.last() - columns.first() + 1, block.last() - top + 1)
        val pixels = code.getRGB(0, 0, code.width, code.height, null, 0, code.width)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(code.width, code.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    /** Runs a suspending call on its own thread while the main looper delivers the fiscal service. */
    private fun <T> call(block: suspend () -> T): T {
        val task = FutureTask { runBlocking { block() } }
        Thread(task).start()
        await { task.isDone }
        return task.get()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(20)
        }
        assertTrue(if (::session.isInitialized) session.paymentState().value.toString() else "", condition())
    }

    private fun nodes(): List<SemanticsNode> {
        fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } + view else listOf(view)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // The activity's window and the sheet's over it.
        val windows = WindowManagerGlobal.getInstance().windowViews
        return windows.drop(windows.indexOf(controller.get().window.decorView)).flatMap { views(it) }.filterIsInstance<RootForTest>()
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.texts() = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    private fun texts(): List<String> = nodes().flatMap { it.texts() }

    /** Taps the enabled clickable node (or clickable ancestor) whose text is, or ends with, [text]. */
    private fun click(text: String) {
        var target: SemanticsNode? = null
        await {
            target = nodes().firstOrNull { node -> node.texts().any { it.endsWith(text) } }
                ?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.OnClick in node.config } }
                ?.takeIf { SemanticsProperties.Disabled !in it.config }
            target != null
        }
        target!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
