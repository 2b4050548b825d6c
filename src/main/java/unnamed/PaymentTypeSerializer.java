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
import kotlinx.serialization.internal.StringSerializer;

/** Serializer of PaymentType (com.calrorel.kiosk.quickresto.PaymentType): its 3 elements in constructor order. */
public final class PaymentTypeSerializer implements GeneratedSerializer {
    public static final PaymentTypeSerializer INSTANCE = new PaymentTypeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.PaymentType", INSTANCE, 3);
        generated.addElement("name", false);
        generated.addElement("id", false);
        generated.addElement("mechanism", false);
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
        String name = null;
        int id = 0;
        String mechanism = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    name = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    id = composite.decodeIntElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    mechanism = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new PaymentType(name, seen, id, mechanism);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PaymentType value = (PaymentType) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, value.name);
        composite.encodeIntElement(desc, 1, value.id);
        composite.encodeStringElement(desc, 2, value.mechanism);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }
}
