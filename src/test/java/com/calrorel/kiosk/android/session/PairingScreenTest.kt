package com.calrorel.kiosk.android.session

import com.calrorel.kiosk.android.ComposeFrameClock
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.AppConfig
import unnamed.KioskSession
import unnamed.CredentialStore
import unnamed.Environment
import unnamed.KeyBuilder
import unnamed.Localization
import unnamed.PreferenceStore
import unnamed.RealtimeProvider
import unnamed.ScreenState

/** On screen: the unpaired kiosk's card asks the stand-in server for a code, and the pairing card shows it. */
@RunWith(RobolectricTestRunner::class)
class PairingScreenTest {
    init { ComposeFrameClock.useThisTestsChoreographer() }
    private val server = KioskServerStandIn().start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val app = RuntimeEnvironment.getApplication()
    private val engine = KioskSession(PreferenceStore(app, 0), CredentialStore(app, 0),
        AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null), scope, "en", RealtimeProvider(), app)

    @After
    fun stop() {
        scope.cancel()
        server.close()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun requestCodeButtonShowsTheCode() {
        await { engine.screen.value == ScreenState.UNPAIRED }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KeyBuilder.sessionContent(engine, Modifier, "Kiosk", {}, {}, {}) }
        val text = Localization.current
        await { texts(activity).contains(text.pairingTitle()) }
        assertTrue(texts(activity).contains(text.pairingPrompt()))

        click(activity, text.requestCodeAction())
        await { engine.screen.value == ScreenState.PAIRING && engine.uiState().value.pairingCode != null }
        val code = engine.uiState().value.pairingCode!!
        await { texts(activity).contains(code) }
        assertEquals(listOf(text.pairedTitle(), text.pairedSubtitle(), code, text.pairedAction()), texts(activity))
    }

    private fun roots(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(activity: ComponentActivity): List<String> {
        ShadowLooper.idleMainLooper()
        return roots(activity.window.decorView).flatMap { nodes(it) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    /** Clicks the clickable node that holds the label. */
    private fun click(activity: ComponentActivity, label: String) {
        val button = roots(activity.window.decorView).flatMap { nodes(it) }.single { node ->
            node.config.contains(SemanticsActions.OnClick) &&
                nodes(node).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } }
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
