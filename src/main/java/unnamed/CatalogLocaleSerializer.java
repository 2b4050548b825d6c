/*
 * Converts CatalogLocale values to and from kotlinx.serialization formats as a structure of two
 * required strings, code at index 0 and label at index 1. The static block builds the single
 * INSTANCE and its descriptor. deserialize() and serialize() both work from that descriptor, and
 * childSerializers() must list one serializer per element in the same index order.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class CatalogLocaleSerializer implements GeneratedSerializer {
    public static final CatalogLocaleSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CatalogLocaleSerializer catalogLocaleSerializer = new CatalogLocaleSerializer();
        INSTANCE = catalogLocaleSerializer;
        // The serial name and the element count of 2 describe this structure to formats; the false
        // flag on each element marks it as not optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogLocale", catalogLocaleSerializer, 2);
        generatedDescriptor.addElement("code", false);
        generatedDescriptor.addElement("label", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit mask of decoded elements, with 1 for code and 2 for label, so complete input gives
        // 3.
        int seen = 0;
        String code = null;
        String label = null;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 signals that no elements remain; elements may arrive in any order.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                code = composite.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else {
                // Any index other than 0 or 1 goes to the unknown-field handler, and decoding
                // returns null.
                if (index != 1) {
                    SerializationErrors.unknownField(index);
                    return null;
                }
                label = composite.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            }
        }
        composite.endStructure(serialDescriptor);
        // The mask is passed to the constructor along with the values; an element missing from the
        // input leaves its string null.
        return new CatalogLocale(code, seen, label);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CatalogLocale catalogLocale = (CatalogLocale) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Both elements are always written, in index order.
        composite.encodeStringElement(serialDescriptor, 0, catalogLocale.code);
        composite.encodeStringElement(serialDescriptor, 1, catalogLocale.label);
        composite.endStructure(serialDescriptor);
    }
}
