package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The demo kiosk on screen (ApiEventHandler case 6 draws currentScreen under the "Demo Kiosk" bar): the demo
 * the pairing card's link opened, over the session it was opened from; null while the session's screens show.
 */
object Kiosk {
    var currentScreen: KioskDemoViewModel? by mutableStateOf(null)
    var session: KioskSession? = null

    fun open(session: KioskSession, demo: KioskDemoViewModel?) {
        this.session = session
        currentScreen = demo
    }
}
