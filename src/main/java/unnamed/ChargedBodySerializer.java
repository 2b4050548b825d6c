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

/** Serializer of ChargedBody (com.calrorel.kiosk.receipt.TillBridgeClient.ChargedBody): its 4 elements in constructor order. */
public final class ChargedBodySerializer implements GeneratedSerializer {
    public static final ChargedBodySerializer INSTANCE = new ChargedBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.receipt.TillBridgeClient.ChargedBody", INSTANCE, 4);
        generated.addElement("order_id", false);
        generated.addElement("rrn", true);
        generated.addElement("auth_code", true);
        generated.addElement("note", true);
        descriptor = generated;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String orderId = null;
        String rrn = null;
        String authCode = null;
        String note = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    orderId = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    rrn = composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, rrn);
                    seen |= 2;
                    break;
                case 2:
                    authCode = composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, authCode);
                    seen |= 4;
                    break;
                case 3:
                    note = composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, note);
                    seen |= 8;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new ChargedBody(seen, orderId, rrn, authCode, note);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ChargedBody value = (ChargedBody) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, value.orderId);
        if (composite.shouldEncodeElementDefault(desc, 1) || value.rrn != null) {
            composite.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.rrn);
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.authCode != null) {
            composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.authCode);
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.note != null) {
            composite.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.note);
        }
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }
}
