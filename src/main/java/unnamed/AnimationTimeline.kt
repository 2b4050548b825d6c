package unnamed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay
import kotlin.time.TimeSource

/** Playback state: the keys of the list items to animate with their order, the frame clock and the last alpha. */
class AnimationTimeline {
    var program by mutableStateOf<Map<Any?, Int>>(emptyMap())
    var clock by mutableLongStateOf(0L) // nanoseconds since the first frame of the current timeline
    var lastAlpha = 0f

    /** Plays [timeline] on the frame clock until it has run its length, then clears it. */
    suspend fun awaitFrames(timeline: LinkedHashMap<Any?, Int>) {
        // max() throws on an empty map, and animateFrames passes only non-empty timelines. With
        // orders 0 to 2, last is 8 and endTime is 8 × 60 ms + 320 ms = 800 ms.
        val last = timeline.values.max() + 6
        val endTime = last * 60_000_000L + 320_000_000L
        clock = 0L
        program = timeline
        val start = withFrameNanos { it }
        // The loop ends on the first frame at or after endTime.
        while (clock < endTime) {
            clock = withFrameNanos { it } - start
        }
        program = emptyMap()
    }

    /**
     * Every 2.6 s, unless the list is scrolling, builds a timeline from its visible items and plays it.
     * The timeline is cleared when this stops.
     */
    suspend fun animateFrames(
        listState: ListState,
        alpha: Float,
        startIndex: Int,
        endPadding: Int,
        predicate: (ListItem) -> Boolean,
    ) {
        lastAlpha = alpha
        try {
            while (true) {
                val start = TimeSource.Monotonic.markNow()

                if (!listState.scrollState.isScrolling) {
                    val timeline = animationTimeline(listState, startIndex, endPadding, predicate)
                    if (timeline.isNotEmpty()) awaitFrames(timeline)
                }

                // The wait is measured from the start of this pass, so playback counts toward the
                // 2.6 s. An 800 ms playback leaves a 1800 ms delay, and a playback longer than 2.6
                // s leaves none.
                var interval = 2600L - start.elapsedNow().inWholeMilliseconds
                if (interval < 0) interval = 0
                delay(interval)
            }
        } finally {
            // The timeline is also cleared on cancellation, so no item stays mid-animation.
            program = emptyMap()
        }
    }

    companion object {
        @JvmField
        val EASE_OUT = CubicBezierEasing(0f, 0f, 0.58f, 1f)

        @JvmField
        val EASE_IN_OUT = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)

        /** Keys of up to three visible items that pass [predicate] and lie in range, mapped to their order. */
        @JvmStatic
        fun animationTimeline(
            listState: ListState,
            startIndex: Int,
            endPadding: Int,
            predicate: (ListItem) -> Boolean,
        ): LinkedHashMap<Any?, Int> {
            val layoutInfo = listState.layoutInfo
            // Items are kept only if they fall before the viewport end minus endPadding.
            val limit = layoutInfo.viewportEnd - endPadding
            val timeline = LinkedHashMap<Any?, Int>()
            layoutInfo.visibleItems.asSequence()
                .filter { predicate(it) }
                .filter(ItemInRange(startIndex, limit))
                .take(3)
                .forEachIndexed { index, item -> timeline[item.key] = index }
            return timeline
        }
    }
}
