/*
 * Moves a paged playlist one step on from startIndex. It waits on the current item, lets any
 * scroll finish, then goes to the next page, animated when looping and instantly otherwise.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

private class PlaylistAdvancer(
    private val items: List<ScreensaverMediaItem>,
    private val startIndex: Int,
    private val looping: Boolean,
    private val player: PagerState,
    private val state: MutableState<Any?>
) {

    suspend fun advance(): Unit {
        // An empty or single-item list never advances.
        if (items.size <= 1) return

        val size = items.size
        require(size > 0)
        val wrapped = startIndex % size
        // Wraps the index into range; for example, startIndex -1 with 4 items gives 3.
        val item = items[if (wrapped < 0) wrapped + size else wrapped]

        state.value = null

        // A video waits for its end unless looping; anything else waits its display duration.
        val trigger = if (item.type == MediaType.VIDEO && !looping) {
            AdvanceTrigger.VIDEO_ENDED
        } else {
            AdvanceTrigger.DISPLAY_DURATION
        }
        when (trigger) {
            AdvanceTrigger.DISPLAY_DURATION -> delay(item.durationMs.toLong())
            // Suspends until state holds startIndex, and the null set above clears any earlier
            // value first.
            AdvanceTrigger.VIDEO_ENDED -> snapshotFlow { state.value }.first { it == startIndex }
        }

        snapshotFlow { player.isScrollInProgress }.first { !it }

        // If another page became current while waiting, the pager is left alone.
        if (player.currentPage != startIndex) return
        if (looping) {
            player.animateScrollToPage(startIndex + 1)
        } else {
            player.scrollToPage(startIndex + 1)
        }
    }

}

/** What ends the current item's turn in [PlaylistAdvancer.advance]. */
private enum class AdvanceTrigger { DISPLAY_DURATION, VIDEO_ENDED }
