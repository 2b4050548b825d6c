package com.calrorel.kiosk.android.checkout

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import com.calrorel.kiosk.standin.terminal.SberPinpadStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.KeyBuilder
import unnamed.KioskViewModel
import unnamed.PreferenceStore
import unnamed.ScreenState
import unnamed.TerminalKind
import unnamed.TerminalLinkSetting
import unnamed.TillMode
import unnamed.TillOption

/** Jobs 19-21 on screen: the PAYMENT step of the guest's checkout, as the session content composes it, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class PaymentStepTest {
    private val server = KioskServerStandIn().start()
    private val pinpad = SberPinpadStandIn(0, SberPinpadStandIn.Mode.DECLINE)
    private val app = RuntimeEnvironment.getApplication()
    private val models = ViewModelStore()
    private lateinit var activity: ComponentActivity
    private lateinit var controller: ActivityController<ComponentActivity>

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        models.clear()
        pinpad.close()
        server.close()
    }

    /** Job 19: the card is declined on the pin-pad, the guest tries again on the same order and it is paid and confirmed. */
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

    /** Job 20: the order's QR is shown; the guest's phone pays it on the stand-in and the step sees it paid. */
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
    }

    /** Job 21: a double tap on the counter places one order; its number shows with "see the cashier". */
    @Test
    fun counterOrderPlacedOnce() {
        toPayment()
        val pay = nodes().filter { node -> SemanticsActions.OnClick in node.config && "Pay at the counter" in node.allTexts() }.minBy { it.allTexts().size }
        pay.config[SemanticsActions.OnClick].action!!()
        pay.config[SemanticsActions.OnClick].action!!()
        await { "Please see the cashier" in texts() }
        val order = server.store.orders().single()
        assertEquals("counter" to "placed", order.paymentMethod to order.orderStatus)
        assertTrue(order.number in texts())
    }

    /** A bound kiosk (menu only) with the pin-pad stand-in behind its PC relay; onion rings in the cart, takeaway, loyalty skipped, on the PAYMENT step. */
    private fun toPayment() {
        PreferenceStore(app, 0).set("kiosk.config-url", server.configUrl)
        val vm = ViewModelProvider(models, ViewModelProvider.AndroidViewModelFactory(app))[KioskViewModel::class.java]
        vm.kioskRepository.connectionManager.setTerminalLink(TerminalLinkSetting(TerminalKind.PC_RELAY, pinpad.address()))
        await { vm.sessionFlow.value.session?.config?.apiBaseUrl == server.baseUrl && !vm.sessionFlow.value.loading }
        val session = vm.sessionFlow.value.session!!
        await { session.screen.value == ScreenState.UNPAIRED }
        session.setup!!.finish(TillMode.MENU_ONLY, TillOption.NONE)
        session.requestPairingCode()
        await { session.uiState().value.pairingCode != null }
        server.approvePairing(session.uiState().value.pairingCode!!)
        session.refreshPairingStatus()
        await { session.screen.value == ScreenState.CATALOG }
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent { KeyBuilder.sessionContent(session, Modifier, "", {}, {}, {}) }
        click("Onion rings")
        click("Ketchup")
        click(texts().first { it.startsWith("Add") })
        await { texts().any { it.startsWith("1 · ") } }
        click(texts().first { it.startsWith("1 · ") })
        click("Checkout")
        click("Takeaway")
        click("Skip")
        await { "Pay at the counter" in texts() && vm.kioskRepository.connectionManager.terminalFlow.value != null }
    }

    private fun nodes(): List<SemanticsNode> {
        fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } + view else listOf(view)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.allTexts(): List<String> = ownTexts() + children.flatMap { it.allTexts() }

    private fun SemanticsNode.ownTexts(): List<String> = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    private fun texts(): List<String> = nodes().flatMap { it.ownTexts() }

    private fun click(text: String) {
        await { nodes().any { node -> SemanticsActions.OnClick in node.config && text in node.allTexts() } }
        nodes().filter { node -> SemanticsActions.OnClick in node.config && text in node.allTexts() }.minBy { it.allTexts().size }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
