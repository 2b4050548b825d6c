/*
 * Immutable marker holding a timestamp and an enabled flag.
 */
package unnamed;

public final class TimedSeekMarker extends Marker {
    public final boolean enabled;
    public final long timestamp;

    public TimedSeekMarker(long j, boolean z) {
        this.timestamp = j;
        this.enabled = z;
    }
}
