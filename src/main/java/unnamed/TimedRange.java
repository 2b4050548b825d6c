/*
 * Pairs a p66 source with fixed start and end values and a mutable lastUpdate that starts at 0.
 */
package unnamed;

public final class TimedRange {
    public long lastUpdate;
    public final p66 source;
    public final long start;
    public final long end;

    public TimedRange(final p66 source, final long start, final long end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }
}
