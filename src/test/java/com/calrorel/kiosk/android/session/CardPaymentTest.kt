package com.calrorel.kiosk.android.session

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import com.calrorel.kiosk.standin.terminal.SberPinpadStandIn
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.CartItem
import unnamed.KioskSession
import unnamed.KioskViewModel
import unnamed.MsbTransport
import unnamed.OrderPaymentAggregateStatus
import unnamed.CardPaymentPhase
import unnamed.PreferenceStore
import unnamed.ProductCartConfiguration
import unnamed.ScreenState
import unnamed.TillMode
import unnamed.TillOption
import unnamed.TerminalKind
import unnamed.TerminalLinkSetting

/** Through the session: a card order paid on the pin-pad (behind the PC relay) and confirmed to the server. */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest {
    private val server = KioskServerStandIn().start()
    private val pinpad = SberPinpadStandIn(0, SberPinpadStandIn.Mode.APPROVE)
    private val app = RuntimeEnvironment.getApplication()
    private val models = ViewModelStore()
    private lateinit var session: KioskSession

    @After
    fun stop() {
        models.clear()
        pinpad.close()
        server.close()
    }

    @Test
    fun cardOrderIsPaidOnThePinPad() {
        startCardPayment()
        await { session.paymentState().value.phase == CardPaymentPhase.IDLE && paid() }
        // One order, created once, its terminal round confirmed with the bank's answer.
        val order = server.store.orders().single()
        assertEquals("confirmed", order.terminalStatus)
        assertEquals(listOf("confirm"), order.terminalEvents.map { it["event"].toString().trim('"') })
        assertEquals(1, pinpad.journal().size)
    }

    @Test
    fun declinedCardIsRetriedOnTheSameOrder() {
        pinpad.setMode(SberPinpadStandIn.Mode.DECLINE)
        startCardPayment()
        await { session.paymentState().value.phase == CardPaymentPhase.REFUSED_RETRYABLE }
        assertEquals("awaiting", server.store.orders().single().terminalStatus)
        pinpad.setMode(SberPinpadStandIn.Mode.APPROVE)
        session.retryPayment()
        await { session.paymentState().value.phase == CardPaymentPhase.IDLE && paid() }
        assertEquals(1, server.store.orders().size)
    }

    @Test
    fun guestGivingUpAbandonsTheTerminalPayment() {
        pinpad.setMode(SberPinpadStandIn.Mode.DECLINE)
        startCardPayment()
        await { session.paymentState().value.phase == CardPaymentPhase.REFUSED_RETRYABLE }
        session.abortPayment()
        await { session.paymentState().value.phase == CardPaymentPhase.CANCELLED }
        val order = server.store.orders().single()
        assertEquals("abandoned" to "canceled", order.terminalStatus to order.orderStatus)
        assertEquals(listOf("abandon"), order.terminalEvents.map { it["event"].toString().trim('"') })
    }

    /** The pin-pad's answer is lost: the round is reported unknown, and staff resolve it from the pin-pad's record. */
    @Test
    fun unknownOutcomeIsResolvedFromThePinPad() {
        pinpad.setMode(SberPinpadStandIn.Mode.LOSE_REPLY)
        startCardPayment()
        // The sale is done on the pin-pad; its answer never comes.
        await { pinpad.journal().size == 1 }
        pinpad.setMode(SberPinpadStandIn.Mode.APPROVE)
        await { session.paymentState().value.cashierPending }
        val order = server.store.orders().single()
        assertEquals("needs_review", order.terminalStatus)
        assertEquals(listOf("unknown"), order.terminalEvents.map { it["event"].toString().trim('"') })

        runBlocking { session.payment.resolveUnknown("checked on the pin-pad") }
        await { session.paymentState().value.phase == CardPaymentPhase.IDLE && paid() }
        assertEquals("true", server.terminalResolutions().single()["charged"].toString())
    }

    private fun paid() = session.qrPayments.state.value.cardPayment?.paymentStatus == OrderPaymentAggregateStatus.PAID

    private fun startCardPayment() {
        PreferenceStore(app, 0).set("kiosk.config-url", server.configUrl)
        val vm = ViewModelProvider(models, ViewModelProvider.AndroidViewModelFactory(app))[KioskViewModel::class.java]
        // Staff point the till at the pin-pad's PC relay; ConnectionManager takes it once it answers.
        vm.kioskRepository.connectionManager.setTerminalLink(TerminalLinkSetting(TerminalKind.PC_RELAY, pinpad.address()))
        await { vm.kioskRepository.connectionManager.terminalFlow.value != null }
        // The pin-pad's answer may take 3 minutes (the guest taps, the bank answers); a lost one is given up after 2 s here.
        val driver = vm.kioskRepository.connectionManager.terminalFlow.value!!
        val transport = driver.javaClass.getDeclaredField("transport").apply { isAccessible = true }.get(driver) as MsbTransport
        transport.answerTimeoutMillis = 2_000L
        await { vm.sessionFlow.value.session?.config?.apiBaseUrl == server.baseUrl && !vm.sessionFlow.value.loading }
        session = vm.sessionFlow.value.session!!
        await { session.screen.value == ScreenState.UNPAIRED }
        // The till setup is done (menu only), so the bound kiosk shows its catalog rather than the wizard.
        session.setup!!.finish(TillMode.MENU_ONLY, TillOption.NONE)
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
