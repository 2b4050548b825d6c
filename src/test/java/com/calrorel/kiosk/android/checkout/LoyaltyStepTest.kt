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
import com.calrorel.kiosk.android.camera.PhotoReceiptTest
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import java.time.Duration
import org.robolectric.android.controller.ActivityController
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Job 17 on screen: the checkout's loyalty step of a bound kiosk, as the session content composes it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class LoyaltyStepTest {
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
        System.clearProperty("standin.camera.image")
    }

    /** The guest's phone on the keypad finds the stand-in's guest; a wrong code is refused, the right one verifies; points are spent on the cart. */
    @Test
    fun phoneCodeAndPoints() {
        val session = boundSession()
        val kioskId = session.sessions.sessionState.value.kiosk!!.kioskId
        fun loyalty() = server.store.kiosk(kioskId).cart!!.loyalty
        server.addLoyaltyGuest("+7 999 000-11-22", 50_000, "Anna")
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent { KeyBuilder.sessionContent(session, Modifier, "", {}, {}, {}) }
        await { "Classic burger" in texts() }
        addOnionRings()
        await { server.store.kiosk(kioskId).cart?.lines?.size == 1 && texts().any { it.startsWith("1 · ") } }
        click(texts().first { it.startsWith("1 · ") })
        click("Checkout")
        click("Takeaway")
        await { "Your phone number for bonus points" in texts() }
        "9990001122".forEach { click(it.toString()) }
        await { "+7 999 000-11-22" in texts() }
        click("Continue")
        await { loyalty().status == "attached" && "Anna · *** ***-1122" in texts() }
        click("Send code")
        await { loyalty().verificationCode != null && "Confirm your phone" in texts() }
        val code = loyalty().verificationCode!!
        code.map { if (it == '9') '0' else it + 1 }.forEach { click(it.toString()) }
        await { "Wrong code" in texts() && !session.offers.state.value.loading }
        assertEquals("attached", loyalty().status)
        code.forEach { click(it.toString()) }
        await { loyalty().status == "verified" && texts().any { it.startsWith("Pay ") } }
        click(texts().first { it.startsWith("Pay ") })
        val total = session.offers.state.value.session!!.state.totals.totalAmountMinor.toInt()
        await { loyalty().spendMinor == minOf(50_000, total) && loyalty().spendMinor > 0 }
        click("Continue")
        await { "Payment" in texts() }
    }

    /** A card scanned by the camera whose code reads as a phone (8 and ten digits, spaced) finds the guest by phone, as the keypad does. */
    @Test
    fun scannedPhoneFindsGuest() {
        val session = boundSession()
        val kioskId = session.sessions.sessionState.value.kiosk!!.kioskId
        server.addLoyaltyGuest("+7 999 000-11-22", 50_000, "Anna")
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent { KeyBuilder.sessionContent(session, Modifier, "", {}, {}, {}) }
        await { "Classic burger" in texts() }
        addOnionRings()
        await { server.store.kiosk(kioskId).cart?.lines?.size == 1 && texts().any { it.startsWith("1 · ") } }
        click(texts().first { it.startsWith("1 · ") })
        click("Checkout")
        click("Takeaway")
        // The guest's card shows its phone as a QR code to the stand-in camera; the scan fills the field.
        System.setProperty("standin.camera.image", PhotoReceiptTest.picture("8 (999) 000-11-22").path)
        click("Scan card")
        click("Use card")
        await { server.store.kiosk(kioskId).cart!!.loyalty.status == "attached" && "Anna · *** ***-1122" in texts() }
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
        assertTrue(condition())
    }
}
