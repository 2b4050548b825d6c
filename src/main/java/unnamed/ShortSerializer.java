/*
 * Serializes Kotlin Short values as a primitive. serialize narrows any Number to short first, so
 * an Integer 70000 is written as its low 16 bits, 4464.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ShortSerializer implements KSerializer {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeShort();
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        encoder.encodeShort(((Number) object).shortValue());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ShortSerializer.descriptor;
    }
}
