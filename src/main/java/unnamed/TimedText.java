/*
 * Immutable text paired with its start time and duration, both in nanoseconds; the constructor
 * takes the times first.
 */
package unnamed;

public final class TimedText {

    public final String text;
    public final long startNanos;
    public final long durationNanos;

    public TimedText(long startNanos, long durationNanos, String text) {
        this.text = text;
        this.startNanos = startNanos;
        this.durationNanos = durationNanos;
    }
}
