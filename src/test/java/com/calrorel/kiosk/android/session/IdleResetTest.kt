package com.calrorel.kiosk.android.session

import com.calrorel.kiosk.android.ComposeFrameClock
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.calrorel.kiosk.standin.server.KioskServerStandIn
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
import org.robolectric.annotation.Config
import unnamed.CatalogRoute
import unnamed.KioskViewModel
import unnamed.PreferenceStore
import unnamed.ScreenState
import unnamed.TillMode
import unnamed.TillOption

/** On the catalog of a bound kiosk, a minute idle and a 15 s countdown reset the visitor's cart (and the age gate's answer); a touch keeps it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class IdleResetTest {
    init { ComposeFrameClock.useThisTestsChoreographer() }
    private val server = KioskServerStandIn().start()
    private val app = RuntimeEnvironment.getApplication()
    private val models = ViewModelStore()

    @After
    fun stop() {
        models.clear()
        server.close()
    }

    @Test
    fun idleCountdownResetsTheCartUnlessTouched() {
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
        val companyId = session.sessions.sessionState.value.kiosk!!.companyId
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CatalogRoute(session, session.sessions.revisionState.value, onBack = {}, onCatalogAction = {}) }
        await { "Classic burger" in texts(activity) }
        // A card's sheet adds the product.
        click(activity, "Onion rings")
        await { "Ketchup" in texts(activity) }
        click(activity, "Ketchup")
        click(activity, texts(activity).first { it.startsWith("Add") })
        await { texts(activity).any { it.startsWith("1 · ") } }
        // The cart sync's answer changes the cart, which starts the watch over; it is waited for first.
        await { session.cartStore.cartFor(companyId).let { it.cartId != null && !it.syncDirty } }
        idle(1)

        idle(65)
        assertTrue(texts(activity).any { it.startsWith("Are you still here?") })
        // A touch during the countdown starts the watch over: the cart stays past the countdown's end.
        touch(activity)
        idle(20)
        assertTrue(texts(activity).none { it.startsWith("Are you still here?") })
        assertEquals(1, session.cartStore.cartFor(companyId).items.size)

        // The guest said they were 18+; the next visitor is asked again.
        session.confirmAgeGate()
        idle(60)
        await { session.cartStore.cartFor(companyId).items.isEmpty() && texts(activity).any { it.startsWith("0 · ") } }
        await { !session.ageGateState().value }
    }

    private fun idle(seconds: Long) {
        repeat(seconds.toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }

    private fun touch(activity: ComponentActivity) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(now, now, action, 40f, 40f, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } + view else listOf(view)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts(activity: ComponentActivity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }

    private fun click(activity: ComponentActivity, text: String) {
        nodes(activity).first { node ->
            SemanticsActions.OnClick in node.config &&
                (listOf(node) + node.children).any { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text } }
        }.config[SemanticsActions.OnClick].action!!()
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
