/*
 * Int sample with a timestamp in microseconds.
 */
package unnamed;

public final class TimedIntValue extends TimedValue {
    public int value;

    public TimedIntValue(int value, long timeUs) {
        super(timeUs);
        this.value = value;
    }

    @Override
    public final void copyFrom(TimedValue other) {
        // Copies only the int and leaves this object's timestamp alone; any other TimedValue
        // subtype causes a ClassCastException.
        this.value = ((TimedIntValue) other).value;
    }

    @Override
    public final TimedValue copyWithTimeUs(long timeUs) {
        return new TimedIntValue(this.value, timeUs);
    }
}
