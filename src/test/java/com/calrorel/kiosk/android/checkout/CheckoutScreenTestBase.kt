package com.calrorel.kiosk.android.checkout

import com.calrorel.kiosk.android.ComposeFrameClock
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.KioskSession
import unnamed.KioskViewModel
import unnamed.PreferenceStore
import unnamed.ScreenState
import unnamed.TillMode
import unnamed.TillOption

/** What the checkout screen tests share: the stand-in, a bound kiosk's session, and finding, reading and tapping the screen's nodes. */
abstract class CheckoutScreenTestBase {
    init { ComposeFrameClock.useThisTestsChoreographer() }
    protected val server = KioskServerStandIn().start()
    protected val app = RuntimeEnvironment.getApplication()
    protected val models = ViewModelStore()
    protected lateinit var activity: ComponentActivity
    protected lateinit var controller: ActivityController<ComponentActivity>

    @After
    fun stop() {
        // The composition goes and its last frames run before the next test's looper: Compose's main dispatcher is one per process.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        models.clear()
        server.close()
    }

    /** A kiosk paired and bound on the stand-in, its till setup done (menu only) so it shows its catalog; prepare sees the view model first. */
    protected fun boundSession(prepare: (KioskViewModel) -> Unit = {}): KioskSession {
        PreferenceStore(app, 0).set("kiosk.config-url", server.configUrl)
        val vm = ViewModelProvider(models, ViewModelProvider.AndroidViewModelFactory(app))[KioskViewModel::class.java]
        prepare(vm)
        await { vm.sessionFlow.value.session?.config?.apiBaseUrl == server.baseUrl && !vm.sessionFlow.value.loading }
        val session = vm.sessionFlow.value.session!!
        await { session.screen.value == ScreenState.UNPAIRED }
        session.setup!!.finish(TillMode.MENU_ONLY, TillOption.NONE)
        session.requestPairingCode()
        await { session.uiState().value.pairingCode != null }
        server.approvePairing(session.uiState().value.pairingCode!!)
        session.refreshPairingStatus()
        await { session.screen.value == ScreenState.CATALOG }
        return session
    }

    /** A card's sheet adds the product (onion rings with ketchup); the same again is one more. */
    protected fun addOnionRings() {
        click("Onion rings")
        click("Ketchup")
        click(texts().first { it.startsWith("Add") })
    }

    protected fun nodes(): List<SemanticsNode> {
        fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } + view else listOf(view)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // The host draws no frames, and a Compose root lays out when drawn: lay the roots out as a frame would, so
        // content composed at measure (the choice tiles' BoxWithConstraints) is there.
        return views(activity.window.decorView).filterIsInstance<RootForTest>().onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    protected fun SemanticsNode.ownTexts(): List<String> = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    protected fun texts(): List<String> = nodes().flatMap { it.ownTexts() }

    protected fun click(text: String) {
        // An enabled node only: a button stays disabled while the session's last cart call runs.
        fun target() = nodes().firstOrNull { node ->
            SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config && (listOf(node) + node.children).any { text in it.ownTexts() }
        }
        await { target() != null }
        target()!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    protected fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
