/*
 * Reads and writes NotChargedBody as two string elements: order_id at index 0 and note at index 1.
 * Decoding loops over element indices until -1 and records each element it sees as a bit in
 * seenFields (1 for order_id, 2 for note), which the NotChargedBody constructor receives. Encoding
 * always writes order_id, but writes note only when it is non-null or
 * compositeEncoder.f(descriptor) holds. The static block builds the descriptor once, and every
 * call shares it.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class NotChargedBodySerializer implements GeneratedSerializer {
    public static final NotChargedBodySerializer INSTANCE = new NotChargedBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.receipt.TillBridgeClient.NotChargedBody", INSTANCE, 2);
        pluginDescriptor.addElement("order_id", false);
        pluginDescriptor.addElement("note", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = NotChargedBodySerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        String note = null;
        boolean hasMoreElements = true;
        int seenFields = 0;
        String orderId = null;
        while (hasMoreElements) {
            int index = compositeDecoder.decodeElementIndex(descriptor2);
            if (index == -1) {
                hasMoreElements = false;
            } else if (index == 0) {
                orderId = compositeDecoder.decodeStringElement(descriptor2, 0);
                seenFields |= 1;
            } else {
                // Any index other than -1, 0 or 1 goes to unknownField, and the method returns null.
                if (index != 1) {
                    SerializationErrors.unknownField(index);
                    return null;
                }
                // The previous note value is passed in along with StringSerializer, so a repeated element is
                // decoded with the earlier value available.
                note = compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, note);
                seenFields |= 2;
            }
        }
        compositeDecoder.endStructure(descriptor2);
        return new NotChargedBody(orderId, seenFields, note);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NotChargedBody body = (NotChargedBody) obj;
        SerialDescriptor descriptor2 = NotChargedBodySerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        String orderId = body.orderId;
        String note = body.note;
        compositeEncoder.encodeStringElement(descriptor2, 0, orderId);
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 1) || note != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, note);
        }
        compositeEncoder.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The child serializers follow element order; the one for note is wrapped by getNullable.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
