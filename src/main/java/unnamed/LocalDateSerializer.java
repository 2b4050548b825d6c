/*
 * Round-trips a LocalDate through its text. serialize writes date.toString(), and deserialize
 * reads a string and hands it to LocalDateParser.parse with LocalDate.Companion.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializes {@link LocalDate} as its string form under the serial name {@code "kotlinx.datetime.LocalDate"}. */
public final class LocalDateSerializer implements KSerializer {
    public static final LocalDateSerializer INSTANCE = new LocalDateSerializer();

    /**
     * One descriptor, built once and shared by every use through getDescriptor.
     */
    public static final LocalDateDescriptor DESCRIPTOR = DescriptorFactory.newDescriptor("kotlinx.datetime.LocalDate");

    @Override
    public Object deserialize(Decoder decoder) {
        return LocalDateParser.parse(LocalDate.Companion, decoder.decodeString());
    }

    @Override
    public StringPrefix getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        LocalDate date = (LocalDate) value;
        encoder.encodeString(date.toString());
    }
}
