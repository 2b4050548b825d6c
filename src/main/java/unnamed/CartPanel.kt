@file:JvmName("CartPanel")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The photo booth screen (ScreenState.PHOTO_BOOTH): the kiosk's name, the session's cart (its line count), the
 * photo switch and a spinner while the session is busy; a hold on the panel leaves it (onBack). Messages the
 * panel has for the guest go to messages (SessionOverlay shows them).
 */
@Composable
fun show(
    engine: AppEngine, items: List<*>, label: String, sessionId: Long, busy: Boolean, switchValue: Boolean,
    onSwitch: (Boolean) -> Unit, messages: MutableSharedFlow<String>, onBack: () -> Unit, modifier: Modifier,
) {
    Column(
        LayoutSupport.withHoldGesture(modifier.padding(36.dp), HoldGesture(onBack, 3000L)),
        Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally,
    ) {
        Text(label)
        Text("${items.size}")
        Row(verticalAlignment = Alignment.CenterVertically) {
            Switch(switchValue, { on ->
                onSwitch(on)
                if (busy) messages.tryEmit(Localization.current.loadingMessage())
            }, enabled = sessionId != 0L)
        }
        if (busy) CircularProgressIndicator()
    }
}
