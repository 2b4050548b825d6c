package com.calrorel.kiosk.android.session

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.calrorel.kiosk.standin.bridge.TillBridgeStandIn
import com.calrorel.kiosk.standin.quickresto.QuickRestoStandIn
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import com.calrorel.kiosk.standin.terminal.SberPinpadStandIn
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlinx.serialization.json.jsonObject
import unnamed.CardOutcome
import unnamed.CartItem
import unnamed.ConfigActionLambda
import unnamed.EngineSettings
import unnamed.KioskCardStaff
import unnamed.KioskSession
import unnamed.KioskViewModel
import unnamed.MsbTransport
import unnamed.OrderPaymentAggregateStatus
import unnamed.CardPaymentPhase
import unnamed.PixelImage
import unnamed.PreferenceStore
import unnamed.ProductCartConfiguration
import unnamed.ScreenState
import unnamed.SettingsActionHandler
import unnamed.TerminalKind
import unnamed.TerminalLinkSetting
import unnamed.TillMode
import unnamed.TillOption

/** Through the session: the card order on the till the setup wizard chose. */
@RunWith(RobolectricTestRunner::class)
class TillRouteSaleTest {
    private val server = KioskServerStandIn().start()
    private val pinpad = SberPinpadStandIn(0, SberPinpadStandIn.Mode.APPROVE)
    private val app = RuntimeEnvironment.getApplication()
    private val models = ViewModelStore()
    private val stops = ArrayList<AutoCloseable>()
    private lateinit var session: KioskSession
    private lateinit var vm: KioskViewModel

    @After
    fun stop() {
        models.clear()
        stops.forEach { it.close() }
        pinpad.close()
        server.close()
    }

    /** The order becomes a table order on the Quick Resto till, paid on its terminal and closed with its check. */
    @Test
    fun quickRestoTillTakesTheOrderAsATableOrder() {
        val till = QuickRestoStandIn(8181, "127.0.0.1").start().also { stops += it }
        // The till's menu is the company's catalog, as the server uploads it.
        till.addProduct("Americano", 16900, 302)
        pay { runBlocking { setup!!.submit("127.0.0.1") }; setup!!.finish(TillMode.WITH_TILL, TillOption.QUICK_RESTO) }

        val order = server.store.orders().single()
        val tableOrder = till.order(till.orderIds().single())!!
        assertEquals(listOf(302 to 1), tableOrder.lines.map { it.productId to it.quantity })
        assertEquals(listOf("card" to "processed"), tableOrder.payments.map { it.type to it.status })
        assertEquals(16900L, tableOrder.check!!.totalMinor)
        assertEquals("CLOSED", tableOrder.status)
        assertEquals("fiscalized", order.tillEvents.last()["event"].toString().trim('"'))
        assertEquals(0, pinpad.journal().size)
    }

    /** The bridge listed by the server is found and paired; the pin-pad's sale is fiscalized on it, then refunded. */
    @Test
    fun bridgeSaleIsChargedFiscalizedAndRefunded() {
        val bridge = bridge()
        pay { setup!!.finish(TillMode.WITH_TILL, TillOption.WINDOWS) }

        val order = server.store.orders().single()
        val sale = bridge.sale(order.id.toString())!!
        assertEquals("paid" to 1, sale.state to sale.slips)
        assertEquals("confirmed", order.terminalStatus)
        assertEquals("127.0.0.1", PreferenceStore(app, 0).get("kiosk.till.bridge.host"))
        assertNotNull("the bridge's hello verified against the server's list", session.payment.terminal.bridge!!.handshake.cachedAuth)

        // Staff refund it from the card operations (the bridge's recent sales), through the payment controller.
        val refunded = runBlocking { KioskCardStaff(session).refund(order.number) }
        assertEquals(CardOutcome.REFUNDED to null, refunded.outcome to refunded.uploadError)
        assertEquals("refunded", bridge.sale(order.id.toString())!!.state)
        assertEquals("refunded", server.store.orders().single().paymentStatus)
    }

    /** Each phase of a bridge sale (a declined card, then a charged one) is journaled on the bridge and sent to the server. */
    @Test
    fun bridgeSaleJournalReachesTheServer() {
        val bridge = bridge()
        pinpad.setMode(SberPinpadStandIn.Mode.DECLINE)
        start { setup!!.finish(TillMode.WITH_TILL, TillOption.WINDOWS) }
        await { session.paymentState().value.phase == CardPaymentPhase.REFUSED_RETRYABLE }
        pinpad.setMode(SberPinpadStandIn.Mode.APPROVE)
        session.retryPayment()
        await { session.paymentState().value.phase == CardPaymentPhase.IDLE && paid() }

        val phases = listOf("bridge_sale_opened", "bridge_not_charged", "bridge_sale_opened", "bridge_charged")
        // The bridge's journal (the engine's ledger posts the sale as order-<id> besides).
        assertEquals(phases, server.saleEvents().filter { it["sale_id"].toString().startsWith("\"bridge-") }.map { it["type"].toString().trim('"') })
        assertEquals(phases.map { it.removePrefix("bridge_") }, bridge.journal.map { it.second.toString().substringAfter("\"phase\":\"").substringBefore('"') })
    }

    /** The pin-pad's answer is lost in a bridge sale: once staff resolve it charged from the pin-pad's record, the bridge prints the receipt. */
    @Test
    fun unknownCardOutcomeIsFiscalizedOnceResolved() {
        val bridge = bridge()
        pinpad.setMode(SberPinpadStandIn.Mode.LOSE_REPLY)
        start { setup!!.finish(TillMode.WITH_TILL, TillOption.WINDOWS) }
        await { pinpad.journal().size == 1 }
        pinpad.setMode(SberPinpadStandIn.Mode.APPROVE)
        await { session.paymentState().value.cashierPending }
        val orderId = server.store.orders().single().id.toString()
        assertEquals("card_waiting", bridge.sale(orderId)!!.state)

        runBlocking { session.payment.resolveUnknown("checked on the pin-pad") }
        assertEquals("paid", bridge.sale(orderId)!!.state)
        assertTrue(paid())
    }

    /** The staff sheet's tips QR switch (SettingsActionHandler 15) has the bridge sale ask for the tips QR. */
    @Test
    fun tipsQrSwitchAsksTheBridgeForTheTipsQr() {
        val bridge = bridge()
        pay({ SettingsActionHandler(1, settings, KioskViewModel::class.java, "setTipsQrEnabled", "setTipsQrEnabled(Z)V", 0, 0, 15).invoke(true) }) {
            setup!!.finish(TillMode.WITH_TILL, TillOption.WINDOWS)
        }
        assertTrue(bridge.sale(server.store.orders().single().id.toString())!!.tipsQr)
    }

    /** With the sheet's sale-events switch (ConfigActionLambda 21) on, the card's outcome reaches the server as a sale event's effect. */
    @Test
    fun saleEventsSwitchConfirmsTheCardThroughASaleEvent() {
        pay({ ConfigActionLambda(1, engineSettings, EngineSettings::class.java, "setEffectsEnabled", "setEffectsEnabled(Z)V", 0, 0, 21).invoke(true) }) {
            setup!!.finish(TillMode.MENU_ONLY, TillOption.NONE)
        }
        val event = server.saleEvents().single()
        assertEquals("\"card_confirmed\"" to "\"confirm\"", event["type"].toString() to event["effect"]!!.jsonObject["kind"].toString())
        assertEquals("confirmed", server.store.orders().single().terminalStatus)
    }

    /**
     * A receipt the register did not confirm waits with the cashier and is marked checked on the bridge when
     * staff resolve the sale; the kiosk's receipts print through the bridge (/v2/print).
     */
    @Test
    fun bridgeChecksTheReceiptAndPrintsForTheKiosk() {
        val bridge = bridge().apply { receiptUnconfirmed = true }
        start { setup!!.finish(TillMode.WITH_TILL, TillOption.WINDOWS) }
        await { session.paymentState().value.cashierPending }
        val orderId = server.store.orders().single().id.toString()
        assertEquals("fiscal_unknown", bridge.sale(orderId)!!.state)
        runBlocking { session.payment.resolveUnknown("receipt found on the register") }
        assertEquals("paid" to 1, bridge.sale(orderId)!!.let { it.state to it.slips })
        assertTrue(paid())

        PreferenceStore(app, 0).set("kiosk.receipt.printer.host", "127.0.0.1")
        PreferenceStore(app, 0).set("kiosk.receipt.printer.port", "9102")
        runBlocking { vm.printer.printPhoto(PixelImage(8, 8, IntArray(64)), "", null, "", emptyList<Any>()) }
        assertEquals(1, bridge.printed.size)
    }

    /** A bridge that refuses the kiosk (keyless, another till secret): no card is charged. */
    @Test
    fun refusedBridgeTakesNoCard() {
        bridge(secret = "0000", keyed = false)
        start { setup!!.finish(TillMode.WITH_TILL, TillOption.WINDOWS) }
        await { session.paymentState().value.phase == CardPaymentPhase.REFUSED_RETRYABLE }
        assertEquals(0, pinpad.journal().size)
        assertEquals("awaiting", server.store.orders().single().terminalStatus)
    }

    private fun bridge(secret: String = "4711", keyed: Boolean = true): TillBridgeStandIn {
        val bridge = TillBridgeStandIn("4711").start().also { stops += it }
        server.registerTillBridge(bridge.bridgeId, bridge.publicKey.takeIf { keyed }, listOf("127.0.0.1"))
        server.store.tillBridgeSecret = secret
        server.deviceKeyListener = { id, key -> bridge.trustKiosk(id, key) }
        PreferenceStore(app, 0).set("kiosk.till.bridge.subnet", "127.0.0")
        return bridge
    }

    private fun paid() = session.qrPayments.state.value.cardPayment?.paymentStatus == OrderPaymentAggregateStatus.PAID

    private fun pay(sheet: KioskViewModel.() -> Unit = {}, chooseTill: KioskSession.() -> Unit) {
        start(sheet, chooseTill)
        await { session.paymentState().value.phase == CardPaymentPhase.IDLE && paid() }
    }

    /** The view model's session after the setup wizard chose the till, the kiosk paired, an americano paid by card. */
    private fun start(sheet: KioskViewModel.() -> Unit = {}, chooseTill: KioskSession.() -> Unit) {
        PreferenceStore(app, 0).set("kiosk.config-url", server.configUrl)
        vm = ViewModelProvider(models, ViewModelProvider.AndroidViewModelFactory(app))[KioskViewModel::class.java]
        vm.sheet()
        vm.kioskRepository.connectionManager.setTerminalLink(TerminalLinkSetting(TerminalKind.PC_RELAY, pinpad.address()))
        await { vm.kioskRepository.connectionManager.terminalFlow.value != null }
        // A lost answer is given up after 2 s here (3 minutes on the kiosk).
        val driver = vm.kioskRepository.connectionManager.terminalFlow.value!!
        (driver.javaClass.getDeclaredField("transport").apply { isAccessible = true }.get(driver) as MsbTransport).answerTimeoutMillis = 2_000L
        await { vm.sessionFlow.value.session?.config?.apiBaseUrl == server.baseUrl && !vm.sessionFlow.value.loading }
        session = vm.sessionFlow.value.session!!
        await { session.screen.value == ScreenState.UNPAIRED }
        session.chooseTill()
        session.requestPairingCode()
        await { session.uiState().value.pairingCode != null }
        server.approvePairing(session.uiState().value.pairingCode!!)
        session.refreshPairingStatus()
        await { session.screen.value == ScreenState.CATALOG }

        val sessionId = session.sessions.sessionState.value.sessionRevision!!
        val visit = session.sessions.revisionState.value
        val companyId = session.sessions.sessionState.value.kiosk!!.companyId
        val item = CartItem(
            UUID.randomUUID().toString(), 302, "Americano", null, null, ProductCartConfiguration(3, 3021, emptyList<Any>()),
            emptyList<Any>(), 1, 16900L, null, 16900L, 16900L, 16900L, null, null, null, "product", 302, null, null, emptyList<Any>()
        )
        assertEquals(item.id, runBlocking { session.addCartItem(sessionId, visit, item) })
        await { session.cartStore.cartFor(companyId).let { it.cartId != null && !it.syncDirty && it.canCheckout } }
        session.startPayment(sessionId, visit, "terminal_card")
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
