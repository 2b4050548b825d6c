/*
 * kotlinx.serialization serializer for a till bridge sale line with three required fields: name,
 * price_minor and quantity. A single descriptor built at class load fixes element indices 0 to 2,
 * and deserialize, serialize and childSerializers all rely on that order. Decoding loops over
 * element indices until the decoder reports the end, records which fields arrived in a bitmask,
 * and passes it on to the sale line constructor.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class TillBridgeSaleLineSerializer implements GeneratedSerializer {
    public static final TillBridgeSaleLineSerializer INSTANCE = new TillBridgeSaleLineSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before this block runs, so it can be passed here. The three-element
        // descriptor is shared by every call.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.receipt.TillBridgeSaleLine", INSTANCE, 3);
        // false marks each element as not optional.
        serialDescriptorImpl.addElement("name", false);
        serialDescriptorImpl.addElement("price_minor", false);
        serialDescriptorImpl.addElement("quantity", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder c = decoder.beginStructure(descriptor2);
        String name = null;
        long priceMinor = 0;
        int quantity = 0;
        boolean reading = true;
        // seen gains one bit per decoded field: 1 for name, 2 for price_minor, 4 for quantity. All
        // three present gives 7. It is passed to SaleLine as its first argument.
        int seen = 0;
        while (reading) {
            // Elements may arrive in any order, and each index goes to its own typed decode call.
            int index = c.decodeElementIndex(descriptor2);
            // -1 is the decoder's end-of-structure marker.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                name = c.decodeStringElement(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                priceMinor = c.decodeLongElement(descriptor2, 1);
                seen |= 2;
            } else if (index == 2) {
                quantity = c.decodeIntElement(descriptor2, 2);
                seen |= 4;
            } else {
                // Any index above 2 goes to unknownField.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        c.endStructure(descriptor2);
        // Fields that never arrived keep null, 0 and 0, and the mask records which ones were
        // present.
        return new TillBridgeSaleLine(seen, quantity, priceMinor, name);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TillBridgeSaleLine saleLine = (TillBridgeSaleLine) value;
        // getClass() throws on a null value before any encoding starts.
        saleLine.getClass();
        SerialDescriptor elementDescriptor = descriptor;
        CompositeEncoder c = encoder.beginStructure(elementDescriptor);
        // Writes fields in descriptor order, using the same indices that deserialize reads.
        c.encodeStringElement(elementDescriptor, 0, saleLine.name);
        c.encodeLongElement(elementDescriptor, 1, saleLine.priceMinor);
        c.encodeIntElement(elementDescriptor, 2, saleLine.quantity);
        c.endStructure(elementDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor: String, Long and Int for indices 0, 1 and 2.
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
