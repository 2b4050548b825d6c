/*
 * Serializes a date period as its toString text under a string descriptor named
 * kotlinx.datetime.DatePeriod, and hands decoding to IsoPeriodSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DatePeriodStringSerializer implements KSerializer {
    public static final DatePeriodStringSerializer INSTANCE = new DatePeriodStringSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = Descriptors.stringDescriptor("kotlinx.datetime.DatePeriod");
    public final IsoPeriodSerializer delegate = IsoPeriodSerializer.INSTANCE;

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder2, Object value) {
        // The cast throws ClassCastException for a value that is not a CalendarPeriod.
        PeriodValue datePeriod = (CalendarPeriod) value;
        datePeriod.getClass();
        this.delegate.getClass();
        encoder2.encodeString(datePeriod.toString());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return this.delegate.deserialize(decoder);
    }
}
