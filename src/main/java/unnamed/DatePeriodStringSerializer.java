/*
 * Serializes a date period as its toString text under a string descriptor named
 * kotlinx.datetime.DatePeriod, and hands decoding to IsoPeriodSerializer.
 */
package unnamed;

public final class DatePeriodStringSerializer implements ValueSerializer {
    public static final DatePeriodStringSerializer INSTANCE = new DatePeriodStringSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = Descriptors.stringDescriptor("kotlinx.datetime.DatePeriod");
    public final IsoPeriodSerializer delegate = IsoPeriodSerializer.INSTANCE;

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(ValueEncoder encoder2, Object value) {
        // The cast throws ClassCastException for a value that is not a CalendarPeriod.
        PeriodValue datePeriod = (CalendarPeriod) value;
        datePeriod.getClass();
        this.delegate.getClass();
        encoder2.encodeString(datePeriod.toString());
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return this.delegate.deserialize(decoder);
    }
}
