/*
 * Kotlin serialization adapter for single float values: deserialize reads one float from the
 * decoder, serialize writes the value's floatValue, and both report one primitive descriptor named
 * kotlin.Float.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FloatSerializer implements KSerializer {
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeFloat();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast to Number accepts any boxed numeric type and narrows it to float.
        encoder.encodeFloat(((Number) obj).floatValue());
    }
}
