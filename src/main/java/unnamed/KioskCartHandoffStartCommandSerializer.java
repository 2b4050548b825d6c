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

/** Serializer of KioskCartHandoffStartCommand (com.calrorel.client.kiosk.KioskCartHandoffStartCommand): its 4 elements in constructor order. */
public final class KioskCartHandoffStartCommandSerializer implements GeneratedSerializer {
    public static final KioskCartHandoffStartCommandSerializer INSTANCE = new KioskCartHandoffStartCommandSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.kiosk.KioskCartHandoffStartCommand", INSTANCE, 4);
        generated.addElement("sourceCart", false);
        generated.addElement("tableLocator", false);
        generated.addElement("claimToken", false);
        generated.addElement("idempotencyKey", false);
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
        KioskCartReference sourceCart = null;
        String tableLocator = null;
        String claimToken = null;
        String idempotencyKey = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    sourceCart = composite.decodeSerializableElement(desc, 0, KioskCartReferenceSerializer.INSTANCE, sourceCart);
                    seen |= 1;
                    break;
                case 1:
                    tableLocator = composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, tableLocator);
                    seen |= 2;
                    break;
                case 2:
                    claimToken = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    idempotencyKey = composite.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new KioskCartHandoffStartCommand(seen, sourceCart, tableLocator, claimToken, idempotencyKey);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        KioskCartHandoffStartCommand value = (KioskCartHandoffStartCommand) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeSerializableElement(desc, 0, KioskCartReferenceSerializer.INSTANCE, value.sourceCart);
        composite.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.tableLocator);
        composite.encodeStringElement(desc, 2, value.claimToken);
        composite.encodeStringElement(desc, 3, value.idempotencyKey);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{KioskCartReferenceSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }
}
