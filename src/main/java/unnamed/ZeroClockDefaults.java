/*
 * Clock methods that do no work: both numeric methods return 0, and both delay methods return
 * Elapsed(0) at once, ignoring every argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ZeroClockDefaults {
    default long scaleOf(int mode, long value) {
        return 0L;
    }

    default long offsetOf(long first, int mode, long second) {
        return 0L;
    }

    default Object delayBetween(long startTimestamp, long endTimestamp, Continuation continuation) {
        return new Elapsed(0L);
    }

    default Object delayFor(long duration, Continuation continuation) {
        return new Elapsed(0L);
    }
}
