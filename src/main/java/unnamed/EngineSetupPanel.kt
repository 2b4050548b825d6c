package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** CONTRACT SKELETON (lead, session 3): the till setup of a bound kiosk; the screens helper writes it. */
object EngineSetupPanel {
    @JvmStatic
    @Composable
    fun show(engine: AppEngine, onSetupAction: () -> Unit, onBack: () -> Unit, modifier: Modifier) {
    }
}
