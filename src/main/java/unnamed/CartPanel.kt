@file:JvmName("CartPanel")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
 * The photo booth screen (ScreenState.PHOTO_BOOTH): the kiosk's name, the session's cart lines, the photo switch
 * (enabled once a session is bound) and a spinner while the session is busy; a hold on the panel leaves it
 * (onBack). A switch flipped while busy tells the guest to wait through the message overlay (messages).
 */
@Composable
fun show(
    engine: KioskSession, items: List<*>, label: String, sessionId: Long, busy: Boolean, switchValue: Boolean,
    onSwitch: (Boolean) -> Unit, messages: MutableSharedFlow<String>, onBack: () -> Unit, modifier: Modifier,
) {
    Column(
        LayoutSupport.withHoldGesture(modifier.padding(36.dp), HoldGesture(onBack, 3000L)),
        Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally,
    ) {
        Text(label)
        for (item in items.filterIsInstance<CartItem>()) Text("${item.quantity} × ${item.productName}")
        Switch(switchValue, { on ->
            onSwitch(on)
            if (busy) messages.tryEmit(Localization.current.loadingMessage())
        }, enabled = sessionId != 0L)
        if (busy) CircularProgressIndicator()
    }
}
