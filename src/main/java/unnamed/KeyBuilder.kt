package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The session's content under the root (CheckoutPanel): the engine's screen and pairing state drive
 * KioskScreenComposable. A touch anywhere is hostAction; a hold on a card, the catalog's and the setup's
 * way out open the staff side (action); the catalog's cart button opens the guest's cart (the session's checkoutStep).
 * content, then the session's overlay (Routes), is drawn over every screen.
 */
object KeyBuilder {
    @JvmStatic
    @Composable
    fun sessionContent(session: KioskSession, modifier: Modifier, label: String, action: () -> Unit, content: @Composable () -> Unit, hostAction: () -> Unit, demo: KioskDemoViewModel? = null) {
        // The pairing card's link opens the demo kiosk, drawn in the session's place by ApiEventHandler's
        // kind 6: the "Demo Kiosk" bar, the session's checkout layer and the demo's current screen.
        if (demo != null && Kiosk.currentScreen === demo) {
            Column(modifier.fillMaxSize()) {
                ApiEventHandler(session, 6).invoke(currentComposer, 0)
            }
            return
        }
        val screen = session.screen.collectAsState()
        val uiState = remember(session) { mutableStateOf(session.uiState().value) }
        LaunchedEffect(session) { session.uiState().collect { uiState.value = it } }
        val messages = remember(session) { MutableSharedFlow<String>(extraBufferCapacity = 8) }
        val notices = remember(session) { MutableSharedFlow<String>(extraBufferCapacity = 8) }
        val catalogBounds = remember(session) { mutableStateOf<Rect?>(null) }
        val photoSwitch = remember(session) { mutableStateOf(false) }
        // Over every screen: the root's content, then the session's overlay layer (the screensaver; ApiEventHandler's kind 5).
        val layers: @Composable () -> Unit = {
            content()
            ReceiptPhotoCapture.show(session, uiState.value.sessionId, label, messages)
            ApiEventHandler(session, 5).invoke(currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        val slot = layers as Function2<Composer, Int, Unit>
        // Each touch counts as the visitor's activity (the screensaver waits for a pause) before the host's action.
        val touch = remember(session, hostAction) { { session.inactivityClock.touch(); hostAction() } }
        KioskScreenComposable(
            modifier, touch, slot, screen.value, session, messages, notices, label, catalogBounds, action,
            { session.checkoutStep.value = CheckoutStep.CART }, action,
            demo?.let { "Demo Kiosk" }, demo?.let { { _: String -> Kiosk.open(session, it) } }, uiState, photoSwitch,
        ).invoke(currentComposer, 0)
    }
}
