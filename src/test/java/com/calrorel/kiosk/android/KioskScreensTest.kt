package com.calrorel.kiosk.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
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
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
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
import unnamed.AppConfig
import unnamed.KioskSession
import unnamed.KeyBuilder
import unnamed.ScreenState
import unnamed.CredentialStore
import unnamed.Environment
import unnamed.PreferenceStore
import unnamed.RealtimeProvider

/** Jobs 12/14 on screen: the catalog of a bound kiosk, tapped through (the setup wizard's screen: SetupWizardTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class KioskScreensTest {
    private val server = KioskServerStandIn().start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val store = PreferenceStore(RuntimeEnvironment.getApplication(), 0)
    private val engine = KioskSession(store, CredentialStore(RuntimeEnvironment.getApplication(), 0),
        AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null), scope, "en", RealtimeProvider(), RuntimeEnvironment.getApplication())
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun stop() {
        scope.cancel()
        server.close()
    }

    /** The root on a bound kiosk draws the catalog's cards by category; a card's tap puts it in the server cart and the count shows; a language chip reloads it. */
    @Test
    fun catalogCardTapReachesTheCart() {
        engine.requestPairingCode()
        await { engine.uiState().value.pairingCode != null }
        val kioskId = server.approvePairing(engine.uiState().value.pairingCode!!)
        engine.refreshPairingStatus()
        await { engine.screen.value == ScreenState.CATALOG }
        activity.setContent { KeyBuilder.sessionContent(engine, androidx.compose.ui.Modifier, "Kiosk", {}, {}, {}) }
        await { "Classic burger" in texts() && "Burgers" in texts() }
        click { it.texts().contains("Classic burger") }
        await { server.store.kiosk(kioskId).cart?.lines?.size == 1 && texts().any { it.startsWith("1 · ") } }
        assertEquals(1011, server.store.kiosk(kioskId).cart!!.lines.single()["configuration"]!!.jsonObject["product_variant_id"]!!.jsonPrimitive.int)
        click { "Русский" in it.texts() }
        await { "Классический бургер" in texts() }
    }

    private fun nodes(): List<SemanticsNode> {
        fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } + view else listOf(view)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.ownTexts(): List<String> = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    private fun SemanticsNode.texts(): List<String> = ownTexts() + children.flatMap { it.texts() }

    private fun texts(): List<String> = nodes().flatMap { it.ownTexts() }

    private fun click(match: (SemanticsNode) -> Boolean) {
        nodes().first { match(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

}
