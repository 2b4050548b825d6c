/*
 * Drives session side effects from playback settings by delegating every action to the owning
 * KioskSession.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class PlayerStateCollector(
    private val owner: KioskSession,
    private val autoPlay: Boolean,
) {

    /** Refreshes the order flow whenever [enabled] is true. */
    suspend fun onAutoPlayChanged(enabled: Boolean) {
        if (enabled) {
            owner.orderFlow.refreshTillOrder()
        }
    }

    suspend fun collect(scope: CoroutineScope) {
        // Either the constructor flag or the live settings toggle is enough, and no report is sent
        // when buildBridgeCommand returns null.
        if (autoPlay || owner.connectionState.settings.enabled.value) {
            owner.buildBridgeCommand()?.let { owner.reportVisitReset(it) }
        }
    }
}
