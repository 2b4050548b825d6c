package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The kiosk's pending pairing request (KioskScreenComposable, PAIRING with a request id): the request id while
 * the server decides, a spinner while it runs, the error text once it failed, and the close button that cancels
 * it (hidden while the cancel runs).
 */
object PairingRequestCard {
    @JvmStatic
    @Composable
    fun show(requestId: String, canceling: Boolean, hasError: Boolean, onCancel: () -> Unit) {
        val text = Localization.current
        KioskComponents.drawCard(
            text.pairingTitle(), if (hasError) text.errorMessage() else text.loadingSubtitle(), Modifier, null, false, requestId,
            null, !hasError, null, null, null, currentComposer, 0, 0x548,
        )
        if (!canceling) KioskComponents.drawIcon(onCancel, Modifier, currentComposer, 0)
    }
}
