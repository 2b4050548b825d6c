/*
 * The receipt photo's host: while the session's receiptPhoto is open, the capture
 * screen (CaptureAnimations.cameraCaptureScreen) covers the kiosk's screen. Its print hands the receipt's
 * picture to the kiosk's printer (KioskPrinterManager.printPhoto, under the kiosk's name); the session
 * tracks the opening and the print's outcome by where it was opened from; close ends it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.MutableSharedFlow

/** Where the guest opened the receipt photo (the analytics events' source). */
enum class ReceiptPhotoSource(@JvmField val key: String) { MASCOT("mascot"), SIDEBAR("sidebar") }

object ReceiptPhotoCapture {
    @Composable
    @JvmStatic
    fun show(session: KioskSession, sessionId: Long, label: String, messages: MutableSharedFlow<String>) {
        val source by session.receiptPhoto.collectAsState()
        val opened = source ?: return
        val printer = session.printer
        val onResult: suspend (Any?) -> Unit = { picture ->
            printer!!.printPhoto(picture as PixelImage, label, null, "", emptyList<Any>())
        }
        CaptureAnimations.cameraCaptureScreen(
            messages, label, Localization.current.printingPhoto(), printer != null, { session.receiptPhoto.value = null },
            onResult as Function2<*, *, *>, { printed: Any? -> session.trackReceiptPhotoPrinted(sessionId, opened, printed == true, null) },
            currentComposer, 0, 0,
        )
    }
}
