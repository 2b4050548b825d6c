/*
 * The catalog's sidebar accessory: with MASCOT (the staff sheet's debug "Sidebar" choice), the
 * mascot card, PhotoCardKt.PhotoSection, over the catalog's lower end; with RECEIPT_PHOTO
 * the receipt card, ReceiptPhotoContent.ReceiptPhotoLayout, its preview live with the staff's
 * "Receipt photo live camera". Either's photo button opens the receipt photo's capture (ReceiptPhotoCapture). No catalog
 * menu with a sidebar exists, so the card is called from here.
 */
package unnamed

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CatalogMascot(session: KioskSession, sessionId: Long, modifier: Modifier) {
    val accessory by KioskSettingsModel.sidebar.collectAsState()
    val liveCamera by KioskSettingsModel.liveCamera.collectAsState()
    if (accessory == KioskSidebarAccessory.RECEIPT_PHOTO) {
        val open = remember(session, sessionId) { { session.openReceiptPhoto(sessionId, ReceiptPhotoSource.SIDEBAR) } }
        ReceiptPhotoContent.ReceiptPhotoLayout(true, false, true, true, liveCamera, false, open, null, modifier.width(ReceiptSpacing.frameWidth.dp), 1f, currentComposer, 0)
        return
    }
    if (accessory != KioskSidebarAccessory.MASCOT) return
    val palette = AppTheme.defaultShapes.current as ColorPalette
    // The card's photo button (its photo action).
    val openPhoto = remember(session, sessionId) { { session.openReceiptPhoto(sessionId, ReceiptPhotoSource.MASCOT) } }
    PhotoCardKt.PhotoSection(true, openPhoto, { _: Any? -> }, { _: Any? -> }, palette.accent, modifier.width(386.dp), null, currentComposer, 0)
}
