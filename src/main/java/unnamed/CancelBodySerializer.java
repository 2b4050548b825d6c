/*
 * kotlinx.serialization serializer for a cancel body with two string fields, order_id and reason.
 * One static descriptor drives both directions. serialize writes the fields by index. deserialize
 * reads them in whatever order the decoder yields, records in a bit mask which ones it saw, and
 * passes that mask to the CancelBody constructor.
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

public final class CancelBodySerializer implements GeneratedSerializer {
    public static final CancelBodySerializer INSTANCE = new CancelBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.receipt.TillBridgeClient.CancelBody", INSTANCE, 2);
        // The false argument marks each element as not optional.
        generatedDescriptor.addElement("order_id", false);
        generatedDescriptor.addElement("reason", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor elementDescriptor = descriptor;
        CompositeDecoder structureDecoder = decoder.beginStructure(elementDescriptor);
        // Bit 1 marks order_id as read and bit 2 marks reason; a body with both present ends with
        // mask 3, and one with only reason ends with 2.
        int presentMask = 0;
        String orderId = null;
        String reason = null;
        boolean reading = true;
        while (reading) {
            int index = structureDecoder.decodeElementIndex(elementDescriptor);
            // -1 is the decoder's end-of-structure signal, which stops the loop.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                orderId = structureDecoder.decodeStringElement(elementDescriptor, 0);
                presentMask |= 1;
            } else {
                if (index != 1) {
                    // Any index other than 0 or 1 is passed to SerializationErrors.unknownField.
                    SerializationErrors.unknownField(index);
                    return null;
                }
                reason = structureDecoder.decodeStringElement(elementDescriptor, 1);
                presentMask |= 2;
            }
        }
        structureDecoder.endStructure(elementDescriptor);
        return new CancelBody(orderId, presentMask, reason);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CancelBody value = (CancelBody) obj;
        // getClass() here is only a null check, so a null value fails before beginStructure is
        // called.
        value.getClass();
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Elements are written as index 0 then index 1, the same indices that deserialize maps to
        // order_id and reason.
        output.encodeStringElement(serialDesc, 0, value.orderId);
        output.encodeStringElement(serialDesc, 1, value.reason);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Both slots use the String serializer, in descriptor index order.
        KSerializer[] serializers = new KSerializer[2];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        return serializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
