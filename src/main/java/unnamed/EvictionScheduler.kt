package unnamed

import java.util.concurrent.CancellationException

class EvictionScheduler(
    private val owner: SessionByEvictionOwner,
    private val startTime: Long,
    /** The entry of the owner's pending ids to release once the eviction settles. */
    private val id: Int,
) {
    /** Runs the eviction; ordinary failures are ignored, and [id] is always released from the owner's pending ids. */
    suspend fun run() {
        try {
            owner.store.evict(startTime, owner.sessionId, id)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (_: Exception) {
            // a failed eviction is ignored
        } finally {
            // Runs on success, failure and cancellation alike, so id never stays in the owner's
            // pending ids.
            owner.pendingIds.remove(id)
        }
    }
}
