/*
 * A TimedEvent that pairs a timestamp with one boolean flag; both are fixed at construction.
 */
package unnamed;

public final class TimestampedFlag extends TimedEvent {

    public final long timestamp;
    public final boolean flag;

    public TimestampedFlag(long timestamp, boolean flag) {
        this.timestamp = timestamp;
        this.flag = flag;
    }
}
