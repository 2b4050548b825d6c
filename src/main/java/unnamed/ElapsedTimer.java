/*
 * Stores the last event time for each of four event types, with NO_EVENT meaning none has
 * occurred, and turns the gap from a later time into seconds, capped by MAX_VALID_INTERVAL.
 */
package unnamed;

public final class ElapsedTimer {
    private static final float MAX_VALID_INTERVAL = 1.6f;
    private static final long NO_EVENT = Long.MIN_VALUE;
    public final long[] lastEventTimes;
    public final float[] intervals;
    public final float[] lastAttemptTimes = new float[4];
    public final float[] lastSuccessTimes = new float[4];

    public ElapsedTimer() {
        long[] times = new long[4];
        for (int i = 0; i < 4; i++) {
            // Every type starts with no event, so secondsSince returns -1 until a time is stored.
            times[i] = NO_EVENT;
        }
        this.lastEventTimes = times;
        this.intervals = new float[12];
    }

    /**
     * Returns the elapsed time since the last event of the given type as fractional seconds,
     * or -1 if there is no valid previous event or the interval exceeds the maximum valid threshold.
     */
    public float secondsSince(int type, long now) {
        // A type outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        long lastTime = this.lastEventTimes[type];
        if (lastTime == NO_EVENT) {
            return -1.0f;
        }
        long elapsed = now - lastTime;
        if (elapsed < 0) {
            // A now that is earlier than the stored time counts as zero seconds.
            elapsed = 0;
        }
        // Times are in nanoseconds: a gap of 500,000,000 gives 0.5, while 2,000,000,000 gives 2.0,
        // which is above 1.6 and becomes -1.
        float seconds = (float) (elapsed / 1.0E9);
        return seconds > MAX_VALID_INTERVAL ? -1.0f : seconds;
    }
}
