package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The session's clock of the guest's touches (KioskSession.inactivityClock): each press on the screen counts
 * one (the root's host action, the screensaver's wake); the screensaver waits for a pause in [touches].
 */
class InactivityClock {
    private val count = MutableStateFlow(0L)
    val touches: StateFlow<Long> = count.asStateFlow()

    fun touch() {
        count.update { it + 1 }
    }
}
