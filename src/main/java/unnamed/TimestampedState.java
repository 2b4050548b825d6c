/*
 * Holds a timestamp together with an enabled flag and a retry count as one immutable value.
 */
package unnamed;

public final class TimestampedState {
    public final long timestamp;
    public final boolean enabled;
    public final int retryCount;

    /**
     * The constructor parameter order is timestamp, retryCount, enabled, which differs from the
     * field order, so callers must match it.
     */
    public TimestampedState(long timestamp, int retryCount, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.retryCount = retryCount;
    }
}
