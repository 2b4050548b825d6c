package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/**
 * The catalog screen's idle watch, run again on each touch: after 60 s without one a 15 s
 * countdown shows, then [callback] gets the visit to reset.
 */
public class CatalogPoller(
    private val service: KioskSession,
    private val forced: Boolean,
    private val callback: (VisitorSnapshot) -> Unit,
    private val runningFlag: MutableState<Boolean>,
    private val limiter: MutableIntState,
    private val catalogState: State<ScreenState>,
    private val pendingFlag: State<Boolean>,
) {
    public suspend fun run() {
        // The catalog's view is tracked by the session itself when its screen turns to the catalog.
        // The flag and countdown are reset before the early-return check, so a skipped run still
        // leaves them cleared.
        runningFlag.value = false
        limiter.intValue = 15
        if (
            catalogState.value != ScreenState.CATALOG ||
            forced ||
            pendingFlag.value ||
            !service.isVisitorIdleResetAvailable()
        ) {
            return
        }
        // 60 s idle plus fifteen one-second ticks puts the callback about 75 s after the checks.
        delay(60000L)
        runningFlag.value = true
        var count = 0
        while (count < 15) {
            delay(1000L)
            limiter.intValue = limiter.intValue - 1
            count++
        }
        runningFlag.value = false
        // With no snapshot, the callback is skipped.
        callback.invoke(service.visitorSnapshot() ?: return)
    }
}
