package com.calrorel.kiosk.android.checkout

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import com.calrorel.kiosk.standin.terminal.SberPinpadStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CheckoutStep
import unnamed.KeyBuilder
import unnamed.KioskSession
import unnamed.KioskViewModel
import unnamed.TerminalKind
import unnamed.TerminalLinkSetting

/** On screen: the PAYMENT step of the guest's checkout, as the session content composes it, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class PaymentStepTest : CheckoutScreenTestBase() {
    private val pinpad = SberPinpadStandIn(0, SberPinpadStandIn.Mode.DECLINE)

    @After
    fun stopPinpad() = pinpad.close()

    /** The card is declined on the pin-pad, the guest tries again on the same order and it is paid and confirmed. */
    @Test
    fun cardDeclinedThenPaid() {
        toPayment()
        click("Card")
        await { "The payment did not go through" in texts() }
        assertEquals("awaiting", server.store.orders().single().terminalStatus)
        pinpad.setMode(SberPinpadStandIn.Mode.APPROVE)
        click("Retry")
        val order = server.store.orders().single()
        await { order.paymentStatus == "paid" && order.number in texts() }
        assertEquals("confirmed" to "paid", order.terminalStatus to order.paymentStatus)
        assertEquals(listOf("confirm"), order.terminalEvents.map { it["event"].toString().trim('"') })
    }

    /** The order's QR is shown; the guest's phone pays it on the stand-in and the step sees it paid. */
    @Test
    fun qrShownAndPaid() {
        toPayment()
        click("QR code")
        await { "Scan the code to pay" in texts() }
        val order = server.store.orders().single()
        assertEquals("pending", order.qrStatus)
        server.completeQrPayment(order.id, true)
        await { order.qrStatus == "succeeded" && order.number in texts() }
        assertEquals("succeeded" to "paid", order.qrStatus to order.paymentStatus)
        // The guest taps the done screen's number: the catalog is back and the next guest starts with no order.
        click(order.number)
        await { session.checkoutStep.value == null }
        assertNull(session.qrPayments.currentOrder())
    }

    /** A double tap on the counter places one order; its number shows with "see the cashier". */
    @Test
    fun counterOrderPlacedOnce() {
        toPayment()
        val pay = nodes().first { node -> SemanticsActions.OnClick in node.config && (listOf(node) + node.children).any { "Pay at the counter" in it.ownTexts() } }
        pay.config[SemanticsActions.OnClick].action!!()
        pay.config[SemanticsActions.OnClick].action!!()
        await { "Please see the cashier" in texts() }
        val order = server.store.orders().single()
        assertEquals("counter" to "placed", order.paymentMethod to order.orderStatus)
        assertTrue(order.number in texts())
        // The order waits for its payment at the counter: Back (BackNavigationAction) keeps the guest here.
        click("Back")
        assertEquals(CheckoutStep.PAYMENT, session.checkoutStep.value)
    }

    private lateinit var session: KioskSession

    /** A bound kiosk (menu only) with the pin-pad stand-in behind its PC relay; onion rings in the cart, takeaway, loyalty skipped, on the PAYMENT step. */
    private fun toPayment() {
        lateinit var vm: KioskViewModel
        session = boundSession {
            vm = it
            it.kioskRepository.connectionManager.setTerminalLink(TerminalLinkSetting(TerminalKind.PC_RELAY, pinpad.address()))
        }
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent { KeyBuilder.sessionContent(session, Modifier, "", {}, {}, {}) }
        addOnionRings()
        await { texts().any { it.startsWith("1 · ") } }
        click(texts().first { it.startsWith("1 · ") })
        click("Checkout")
        click("Takeaway")
        click("Skip")
        await { "Pay at the counter" in texts() && vm.kioskRepository.connectionManager.terminalFlow.value != null }
    }
}
