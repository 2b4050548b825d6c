/*
 * Runs a repeating blink schedule on blinkState's cursorVisible, pulseVisible and alternate flags
 * for as long as the coroutine runs. It ends at once when not focused, and shows a steady cursor
 * when hasFocus is set. Otherwise it resets the flags, takes one start mark, and times every step
 * as an absolute offset from that mark through delayUntil, so late wakeups do not add up over
 * cycles.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BlinkLoop(
    val focused: Boolean,
    val blinkState: BlinkIndicators,
    val hasFocus: Boolean,
    val shouldScroll: Boolean,
) : suspend (CoroutineScope) -> Any? {
    companion object {
        /**
         * Subtracts the whole milliseconds elapsed since the mark from the target and sleeps only
         * for what is left. If the target has already passed, it returns without suspending.
         */
        suspend fun delayUntil(currentTimeMillis: Long, targetMillis: Long) {
            val remaining = targetMillis - Durations.inWholeMilliseconds(TimeMarks.elapsedNow(currentTimeMillis))
            if (remaining > 0L)
                delay(remaining)
        }
    }

    override suspend fun invoke(o: CoroutineScope): Any? {
        if (!focused) return Unit
        val alternate = blinkState.alternate
        val pulseVisible = blinkState.pulseVisible
        // alternate is cleared on every focused start, including the early hasFocus exit.
        alternate.setValue(false)
        val isCursorVisible = blinkState.cursorVisible
        if (hasFocus) {
            isCursorVisible.setValue(true)
            pulseVisible.setValue(false)
            return Unit
        }
        isCursorVisible.setValue(false)
        pulseVisible.setValue(false)
        val startMark = MonotonicClock.markNow()
        var cycle = 0L
        // Each 3500 ms cycle: cursor on at 850 ms, two pulses of 180 ms on / 420 ms off, cursor off at 2450 ms.
        while (true) {
            val cycleStart = cycle * 3500L
            var target = 850L + cycleStart
            delayUntil(startMark, target)
            blinkState.cursorVisible.setValue(true)
            for (pulse in 0 until 2) {
                blinkState.pulseVisible.setValue(true)
                // For cycle 0 the pulse targets are 1030, 1450, 1630 and 2050 ms, which leaves the
                // cursor on alone until 2450.
                target += 180L
                delayUntil(startMark, target)
                blinkState.pulseVisible.setValue(false)
                target += 420L
                delayUntil(startMark, target)
            }
            delayUntil(startMark, 2450L + cycleStart)
            blinkState.cursorVisible.setValue(false)
            delayUntil(startMark, cycleStart + 3500L)
            // alternate flips once after each full cycle: false, true, false, and so on.
            if (shouldScroll) {
                val z3 = !(blinkState.alternate.getValue() as Boolean)
                blinkState.alternate.setValue(z3)
            }
            cycle = 1L + cycle
        }
    }
}
