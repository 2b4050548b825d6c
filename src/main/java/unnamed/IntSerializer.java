/*
 * Stateless kotlinx.serialization serializer for Int values, shared through INSTANCE. Serializing
 * takes the int value of any Number, so a non-Number value fails with ClassCastException. The
 * descriptor named kotlin.Int is created once in the static initializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor descriptor;

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.z(((Number) value).intValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.o();
    }

    static {
        descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKinds.INT);
    }
}
