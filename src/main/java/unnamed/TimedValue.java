/*
 * Holds a clock, a start time, an end time and a mutable lastUpdate, which starts at 0.
 */
package unnamed;

public final class TimedValue {
    public long lastUpdate;
    public final Clock clock;
    public final long startTime;
    public final long endTime;

    public TimedValue(Clock clock, long j, long j2) {
        this.clock = clock;
        this.startTime = j;
        this.endTime = j2;
    }
}
