package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** CONTRACT SKELETON (lead, session 3): the session's content under the root; the pairing-screen helper writes it. */
object KeyBuilder {
    @JvmStatic
    @Composable
    fun sessionContent(session: AppEngine, modifier: Modifier, label: String, action: () -> Unit, content: @Composable () -> Unit, hostAction: () -> Unit) {
    }
}
