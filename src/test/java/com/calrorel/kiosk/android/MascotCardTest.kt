package com.calrorel.kiosk.android

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppConfig
import unnamed.CredentialStore
import unnamed.EnglishLocalization
import unnamed.Environment
import unnamed.KeyBuilder
import unnamed.KioskSession
import unnamed.KioskSettingsModel
import unnamed.KioskSidebarAccessory
import unnamed.PreferenceStore
import unnamed.RealtimeProvider
import unnamed.ScreenState

/** The catalog's mascot card (sidebar accessory MASCOT) greets; a tap on its bubble makes it say a tap text, then the greeting is back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class MascotCardTest {
    init { ComposeFrameClock.useThisTestsChoreographer() }
    private val server = KioskServerStandIn().start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val store = PreferenceStore(RuntimeEnvironment.getApplication(), 0)
    private val engine = KioskSession(store, CredentialStore(RuntimeEnvironment.getApplication(), 0),
        AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null), scope, "en", RealtimeProvider(), RuntimeEnvironment.getApplication())
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun stop() {
        KioskSettingsModel.sidebar.value = KioskSidebarAccessory.NONE
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        scope.cancel()
        server.close()
    }

    @Test
    fun bubbleAnswersATap() {
        store.set("android.developer.sidebar_accessory", "mascot")
        KioskSettingsModel(store)
        engine.requestPairingCode()
        await { engine.uiState().value.pairingCode != null }
        server.approvePairing(engine.uiState().value.pairingCode!!)
        engine.refreshPairingStatus()
        await { engine.screen.value == ScreenState.CATALOG }
        activity.setContent { KeyBuilder.sessionContent(engine, androidx.compose.ui.Modifier, "Kiosk", {}, {}, {}) }
        val greeting = EnglishLocalization.greetings()[0]
        await { "Classic burger" in texts() && greeting in texts() }
        touch(greeting)
        await { texts().any { it in EnglishLocalization.tapTexts() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        await { greeting in texts() }
    }

    private fun composeViews(view: View): List<View> =
        if (view is RootForTest) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) } else emptyList()

    private fun nodes(): List<Pair<View, SemanticsNode>> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return composeViews(activity.window.decorView).flatMap { view -> all((view as RootForTest).semanticsOwner.unmergedRootSemanticsNode).map { view to it } }
    }

    private fun SemanticsNode.ownTexts(): List<String> = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    private fun texts(): List<String> = nodes().flatMap { it.second.ownTexts() }

    /** A finger's tap on the node with the text (the card's gestures are pointer input, not click actions). */
    private fun touch(text: String) {
        val (view, node) = nodes().first { text in it.second.ownTexts() }
        val x = node.boundsInRoot.center.x
        val y = node.boundsInRoot.center.y
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(texts().toString() + " " + engine.screen.value, condition())
    }
}
