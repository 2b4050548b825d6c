/*
 * Reads scope events in a loop, keeping the currentPlaylist and previousPlaylist holders in step
 * with each Main event's samples. Each pass reads a Main event and then a Final event. The loop
 * stops when all Main samples are finished, any is retryable or out of bounds, the event type is
 * 2, or any Final sample is retryable.
 */
package unnamed

class PlaylistSwitchJob(
    private val isPlaylistStreamEnded: SessionFlag,
    private val currentPlaylist: c36,
    private val previousPlaylist: c36
) {

    suspend operator fun invoke(scope: DensityTimeoutScope) {

        // Setting the flag ends the loop only after the current pass, so the holders are still
        // updated on that pass, except when no default entry is found.
        var shouldCancelJob = false

        while (!shouldCancelJob) {

            val newPlaylistEvent = scope.suspendWithMode(TaskPriority.Main)
            val newPlaylists = newPlaylistEvent.samples

            // An empty sample list also stops the loop, because all returns true on an empty
            // collection.
            if (newPlaylists.all { KeyBase.isFinished(it) })
                shouldCancelJob = true

            for (newPlaylist in newPlaylists) {
                if (newPlaylist.isRetryable() ||
                    KeyBase.isOutOfBounds(newPlaylist, scope.owner.onEntityFlowChanged, scope.centerOffset())
                ) {
                    shouldCancelJob = true
                    break
                }
            }

            // Event type 2 sets the ended flag and stops the loop
            if (newPlaylistEvent.type == 2) {
                isPlaylistStreamEnded.value = true
                shouldCancelJob = true
            }

            // The Final event is read on every pass, even when the Main event already decided to
            // stop.
            val currentIsLastPlaylist = scope.suspendWithMode(TaskPriority.Final).samples.any { it.isRetryable() }
            if (currentIsLastPlaylist)
                shouldCancelJob = true

            // This cast throws if the holder contains anything other than a PlaylistEntry.
            val currentPlaylist1 = currentPlaylist.R as PlaylistEntry

            val currentPlaylistStale = EventChecks.isKeyFinished(newPlaylistEvent, currentPlaylist1.key)

            if (currentPlaylistStale) {

                val newCurrentPlaylist = newPlaylists.firstOrNull { it.isDefault }
                // Without a default entry, neither holder is changed, and the loop ends.
                if (newCurrentPlaylist == null) {
                    shouldCancelJob = true
                    continue
                }
                currentPlaylist.R = newCurrentPlaylist

                // After a stale entry is replaced, both holders point to the same entry.
                previousPlaylist.R = newCurrentPlaylist

            } else
                previousPlaylist.R = newPlaylists.firstOrNull { nextPlaylist ->
                    dm2.g(nextPlaylist.key, currentPlaylist1.key)
                }

        }

    }

}
