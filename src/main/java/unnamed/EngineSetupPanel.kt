/*
 * The till setup of a bound kiosk, as KioskScreenComposable calls it: the setup
 * layout (PaymentScreenContent) over the session's SetupController state, in the window's size, its
 * events handled by the wizard's event handler (SetupEventReducer, the decompiled DispatchAction case
 * 20). Done finishes the wizard (the session then shows the kiosk's screen); a tap on the step's title
 * is the host's way out ([onBack]; the root's staff action, or closing the admin sheet's copy).
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The layout's scope: the window's width and height in dp. */
class WindowSize(private val width: Float, private val height: Float) {
    fun width() = width
    fun height() = height
}

object EngineSetupPanel {
    @JvmStatic
    @Composable
    fun show(engine: KioskSession, onSetupAction: () -> Unit, onBack: () -> Unit, modifier: Modifier) {
        val setup = engine.setup ?: return
        val state by setup.setupState.collectAsState()
        val onEvent = remember(setup) { SetupEventReducer(20, setup, null) }
        val background = Color.White
        BoxWithConstraints(modifier.background(background)) {
            PaymentScreenContent(state.step, state, onEvent, background.value.toLong(), onBack, true)
                .invoke(WindowSize(maxWidth.value, maxHeight.value), currentComposer, 0)
        }
    }
}
