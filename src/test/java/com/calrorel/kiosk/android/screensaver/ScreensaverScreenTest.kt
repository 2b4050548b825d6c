package com.calrorel.kiosk.android.screensaver

import com.calrorel.kiosk.android.ComposeFrameClock
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
import unnamed.AppConfig
import unnamed.CredentialStore
import unnamed.Environment
import unnamed.KeyBuilder
import unnamed.KioskSession
import unnamed.PreferenceStore
import unnamed.RealtimeProvider
import unnamed.ScreenState

/**
 * On screen: on the session's content (KeyBuilder) a bound kiosk's catalog gives way to its screensaver
 * after a minute without a touch; a tap wakes it to the catalog; an emptied playlist, told over realtime, ends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ScreensaverScreenTest {
    init { ComposeFrameClock.useThisTestsChoreographer() }
    private val server = KioskServerStandIn().start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val app = RuntimeEnvironment.getApplication()
    private val engine = KioskSession(PreferenceStore(app, 0), CredentialStore(app, 0),
        AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl + "/media", server.baseUrl, Environment.TEST, null, null), scope, "en",
        RealtimeProvider(), app)
    private val controller = run {
        // Animations off, as on the start's host: an endless one never lets the paused main looper go idle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
    }
    private val activity = controller.get()

    @After
    fun stop() {
        // The composition goes and its last frames run before the next test's looper: Compose's main dispatcher is one per process.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        scope.cancel()
        server.close()
    }

    @Test
    fun idleCatalogShowsScreensaverAndATapWakesIt() {
        engine.requestPairingCode()
        await { engine.uiState().value.pairingCode != null }
        val kioskId = server.approvePairing(engine.uiState().value.pairingCode!!)
        engine.refreshPairingStatus()
        await { engine.screen.value == ScreenState.CATALOG && engine.screensaver.state.value.isSynchronized }
        activity.setContent { KeyBuilder.sessionContent(engine, Modifier, "", {}, {}, {}) }
        await { "Classic burger" in texts() }
        pass(Duration.ofSeconds(30))
        assertFalse("Touch to order" in texts())
        pass(Duration.ofSeconds(31))
        assertTrue("Touch to order" in texts())
        // The tap wakes the kiosk: the catalog again, and the idle minute starts over.
        nodes().first { SemanticsActions.OnClick in it.config && "Touch to order" in it.texts() }.config[SemanticsActions.OnClick].action!!()
        pass(Duration.ofMillis(100))
        assertFalse("Touch to order" in texts())
        pass(Duration.ofSeconds(61))
        assertTrue("Touch to order" in texts())
        // The admin empties the playlist; the kiosk hears it over realtime and has nothing to play.
        server.store.setScreensaver(emptyList())
        server.pushEvent(kioskId, "kiosk.screensaver_changed")
        await { engine.screensaver.state.value.snapshot!!.media.isEmpty() && "Touch to order" !in texts() }
    }

    private fun pass(duration: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration)
    }

    private fun nodes(): List<SemanticsNode> {
        fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } + view else listOf(view)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.ownTexts(): List<String> = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    private fun SemanticsNode.texts(): List<String> = ownTexts() + children.flatMap { it.texts() }

    private fun texts(): List<String> = nodes().flatMap { it.ownTexts() }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
