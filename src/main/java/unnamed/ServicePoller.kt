/*
 * Runs a background job for an AutoShiftManager, chosen by mode: mode 0 first recovers pending
 * sales and runs one close-day check, then loops while DelegateCollections.isEmpty(scope) holds,
 * running each sync and shift or day step in turn; any other mode only tries to set developer
 * mode.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class ServicePoller(
    private val owner: AutoShiftManager,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit =
        when (mode) {
            0 -> runModeZero(scope)
            else -> runModeOne()
        }

    private suspend fun runModeZero(scope: CoroutineScope) {
        val connectivity = owner.connectivity
        val connectionWatcher = owner.connectionWatcher
        try {
            connectionWatcher.recoverPendingSales()
            val error = runCatching { owner.runCloseDayCheck() }.exceptionOrNull()
            // Cancellation is rethrown so the coroutine still stops; any other close-day error is
            // dropped.
            if (error is CancellationException) throw error
        } finally {
            // connectivity.onFailure runs even if sale recovery throws, before the loop starts.
            connectivity.onFailure(Unit)
        }
        while (DelegateCollections.isEmpty(scope)) {
            // A failing step is skipped so the remaining steps still run.
            runCatching { connectionWatcher.syncPendingOrders() }
            runCatching { owner.runCloseDayCheck() }
            runCatching { owner.syncClosedDayOutbox() }
            runCatching { owner.autoCloseOverdueShift() }
            runCatching { owner.autoOpenDay() }
            runCatching { owner.autoCloseDay() }
            runCatching { owner.updateDocumentsStatus() }
            runCatching { owner.buildConnectionSummary() }
            // Each round ends with an AutoShiftTask in mode 2, bounded at 60000 ms.
            Timeouts.runWithTimeout(60000L, AutoShiftTask(owner, null, 2))
        }
    }

    private suspend fun runModeOne() {
        runCatching { owner.setDeveloperMode() }
    }
}
