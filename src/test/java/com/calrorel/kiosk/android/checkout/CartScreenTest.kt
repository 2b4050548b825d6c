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
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CheckoutFlags
import unnamed.KeyBuilder
import unnamed.KioskSession
import unnamed.KioskViewModel
import unnamed.PreferenceStore
import unnamed.ScreenState
import unnamed.TillMode
import unnamed.TillOption

/** Jobs 14, 16 and 18 on screen: the cart and the checkout steps of a bound kiosk, as the session content composes them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class CartScreenTest {
    private val server = KioskServerStandIn().start()
    private val app = RuntimeEnvironment.getApplication()
    private val models = ViewModelStore()
    private lateinit var activity: ComponentActivity
    private lateinit var controller: ActivityController<ComponentActivity>

    @After
    fun stop() {
        // The composition goes and its last frames run before the next test's looper: Compose's main dispatcher is one per process.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        models.clear()
        server.close()
    }

    /** Job 14: the catalog's cart button opens the cart; a quantity change, a removal and clear reach the stand-in's cart. */
    @Test
    fun cartLinesChangeOnTheServerCart() {
        val session = boundSession()
        val kioskId = session.sessions.sessionState.value.kiosk!!.kioskId
        fun lines() = server.store.kiosk(kioskId).cart?.lines.orEmpty()
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent { KeyBuilder.sessionContent(session, Modifier, "", {}, {}, {}) }
        await { "Classic burger" in texts() }
        addOnionRings()
        await { texts().any { it.startsWith("1 · ") } && lines().size == 1 }
        click(texts().first { it.startsWith("1 · ") })
        await { "Your order" in texts() && "Onion rings" in texts() }
        click("+")
        await { lines().singleOrNull()?.get("quantity")?.jsonPrimitive?.int == 2 && "2" in texts() }
        click("−")
        await { lines().singleOrNull()?.get("quantity")?.jsonPrimitive?.int == 1 }
        click("Remove")
        await { lines().isEmpty() && "The cart is empty" in texts() }
        // Back to the catalog, two products, then the cart is cleared.
        click("Back to menu")
        await { "Classic burger" in texts() }
        addOnionRings()
        addOnionRings()
        await { lines().singleOrNull()?.get("quantity")?.jsonPrimitive?.int == 2 }
        click(texts().first { it.startsWith("2 · ") })
        click("Clear cart")
        await { lines().isEmpty() && "The cart is empty" in texts() }
    }

    /** Jobs 16 and 18: from the cart, the fulfillment step sets takeaway on the stand-in's cart and moves on, Back and Cancel go back; then continue on phone. */
    @Test
    fun checkoutStepsAndContinueOnPhone() {
        val session = boundSession()
        val kioskId = session.sessions.sessionState.value.kiosk!!.kioskId
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent { KeyBuilder.sessionContent(session, Modifier, "", {}, {}, {}) }
        await { "Classic burger" in texts() }
        addOnionRings()
        await { server.store.kiosk(kioskId).cart?.lines?.size == 1 && texts().any { it.startsWith("1 · ") } }
        click(texts().first { it.startsWith("1 · ") })
        click("Checkout")
        await { "Where will you eat?" in texts() }
        click("Takeaway")
        await { server.store.kiosk(kioskId).cart?.fulfillmentMode == "takeaway" && "Your phone number for bonus points" in texts() }
        click("Back")
        await { "Where will you eat?" in texts() }
        click("Cancel")
        await { "Your order" in texts() }
        // The staff sheet's "takeaway only" (job 28) leaves the takeaway choice alone.
        CheckoutFlags.takeawayOnly.value = true
        click("Checkout")
        await { "Takeaway" in texts() }
        assertFalse("Dine in" in texts())
        CheckoutFlags.takeawayOnly.value = false
        click("Cancel")
        await { "Your order" in texts() }
        // Job 18: continue on phone shows the server's link; the stand-in's transfer shows it transferred,
        // Done hands the cart over and the catalog is back with an empty cart.
        click("Continue on phone")
        await { texts().any { "/continue/" in it } }
        server.transferCartHandoff(kioskId)
        click("Done")
        await { texts().any { it.startsWith("0 · ") } && session.checkoutStep.value == null }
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
        return views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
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
