/*
 * Writes a date-only period as its string form and reads it back. The descriptor names the ISO
 * form. On decoding, the text is parsed as a general period, and the result is kept only when it
 * is date-only.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DatePeriodSerializer implements KSerializer {

    public static final DatePeriodSerializer INSTANCE = new DatePeriodSerializer();

    public static final PeriodDescriptor descriptor = DescriptorFactory.createDescriptor("kotlinx.datetime.DatePeriod/ISO");

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PeriodValue period = (DateOnlyPeriod) value;
        encoder.encodeString(period.toString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final DateOnlyPeriod deserialize(Decoder decoder) {
        String str = decoder.decodeString();
        PeriodValueCompanion companion = PeriodValue.Companion;
        companion.getClass();
        PeriodValue parsed = PeriodValueCompanion.parse(str);
        // Parsing may yield a period type other than DateOnlyPeriod. In that case this throws
        // SerializationError naming the parsed value, rather than a cast failure.
        if (parsed instanceof DateOnlyPeriod) {
            return (DateOnlyPeriod) parsed;
        }
        throw new SerializationError(parsed + " is not a date-based period");
    }
}
