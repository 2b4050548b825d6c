/*
 * Reports the nanoseconds left before a deadline measured on System.nanoTime, with an unlimited
 * flag that makes the answer Long.MAX_VALUE.
 */
package unnamed;

public final class DeadlineTimer {
    public static final DeadlineTimer NO_DEADLINE;
    public boolean unlimited;
    public long deadlineNanos;

    static {
        final DeadlineTimer timer = new DeadlineTimer();
        timer.deadlineNanos = -9223372036854775807L;
        timer.unlimited = true;
        NO_DEADLINE = timer;
    }

    public long getRemainingNanos() {
        if (this.unlimited) {
            return Long.MAX_VALUE;
        }
        // With deadlineNanos 500 ahead of now this returns 500; once the deadline has passed it
        // clamps to 0 instead of going negative.
        return Math.max(0L, this.deadlineNanos - System.nanoTime());
    }
}
