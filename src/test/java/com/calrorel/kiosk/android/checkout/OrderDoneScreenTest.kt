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
import java.time.Duration
import org.robolectric.android.controller.ActivityController
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.KeyBuilder
import unnamed.KioskSession
import unnamed.KioskViewModel
import unnamed.PreferenceStore
import unnamed.ScreenState
import unnamed.TillMode
import unnamed.TillOption

/** Job 22 on screen: a counter order's number and the done screen, as the session content composes them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class OrderDoneScreenTest {
    private val server = KioskServerStandIn().start()
    private val app = RuntimeEnvironment.getApplication()
    private val models = ViewModelStore()
    private lateinit var activity: ComponentActivity
    private lateinit var controller: ActivityController<ComponentActivity>

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        models.clear()
        server.close()
    }

    /**
     * After PAYMENT (a counter order placed through the session, the step entered as next() enters it) the
     * number shows with the counter's notice, its status follows the stand-in's, and the countdown returns to
     * the catalog: order_number_shown reached the stand-in, the order left the runtime, the visit ended.
     */
    @Test
    fun orderNumberStatusAndCountdownBackToCatalog() {
        // No screensaver playlist: the minutes this test waits on the main looper would start it.
        server.store.setScreensaver(emptyList())
        val session = boundSession()
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent { KeyBuilder.sessionContent(session, Modifier, "", {}, {}, {}) }
        await { "Classic burger" in texts() }
        addOnionRings()
        await { texts().any { it.startsWith("1 · ") } }
        click(texts().first { it.startsWith("1 · ") })
        click("Checkout")
        click("Takeaway")
        click("Skip")
        val revision = session.sessions.revisionState.value
        click("Pay at the counter")
        click("Continue")
        val order = server.store.orders().single()
        await { order.number in texts() && "Pay at the counter: show this number to the cashier" in texts() && "Order placed" in texts() }
        server.setOrderStatus(order.id, "ready")
        await { "Ready" in texts() }
        await { session.checkoutStep.value == null && "Classic burger" in texts() }
        assertEquals(listOf("order_number_shown"), server.store.order(order.id).events.map { it["type"]!!.jsonPrimitive.content })
        assertNull(session.qrPayments.currentOrder())
        assertTrue(session.sessions.revisionState.value > revision)
    }

    private fun boundSession(): KioskSession {
        PreferenceStore(app, 0).set("kiosk.config-url", server.configUrl)
        val vm = ViewModelProvider(models, ViewModelProvider.AndroidViewModelFactory(app))[KioskViewModel::class.java]
        await { vm.sessionFlow.value.session?.config?.apiBaseUrl == server.baseUrl && !vm.sessionFlow.value.loading }
        val session = vm.sessionFlow.value.session!!
        await { session.screen.value == ScreenState.UNPAIRED }
        // The till setup is done (menu only), so the bound kiosk shows its catalog rather than the wizard.
        session.setup!!.finish(TillMode.MENU_ONLY, TillOption.NONE)
        session.requestPairingCode()
        await { session.uiState().value.pairingCode != null }
        server.approvePairing(session.uiState().value.pairingCode!!)
        session.refreshPairingStatus()
        await { session.screen.value == ScreenState.CATALOG }
        return session
    }

    /** A card's sheet adds the product (onion rings with ketchup); the same again is one more. */
    private fun addOnionRings() {
        click("Onion rings")
        click("Ketchup")
        click(texts().first { it.startsWith("Add") })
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
        if (!condition()) throw AssertionError(if (::activity.isInitialized) texts().toString() else "")
    }
}
