package unnamed

import kotlinx.coroutines.delay

internal class PollingLoopAction(
    var count: Int,
    private val action: () -> Unit
) {
    /**
     * Runs [action] once when [count] is positive.
     */
    suspend fun run() {
        if (count > 0) {
            action()
        }
    }

    /**
     * Runs [action] every 20 seconds until the coroutine is cancelled.
     */
    suspend fun poll(): Nothing {
        while (true) {
            // Waits before the first call, so action first runs 20 seconds after poll starts.
            // Cancellation ends the loop at this delay.
            delay(20_000L)
            action()
        }
    }
}
