package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import java.util.List;

/** Serializer of IdsBody (com.calrorel.kiosk.quickresto.QuickRestoClient.IdsBody): its 1 elements in constructor order. */
public final class IdsBodySerializer implements GeneratedSerializer {
    public static final IdsBodySerializer INSTANCE = new IdsBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoClient.IdsBody", INSTANCE, 1);
        generated.addElement("ids", false);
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
        Lazy[] lazies = IdsBody.childSerializers;
        List ids = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    ids = composite.decodeSerializableElement(desc, 0, (KSerializer) lazies[0].getValue(), ids);
                    seen |= 1;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new IdsBody(seen, ids);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        IdsBody value = (IdsBody) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = IdsBody.childSerializers;
        composite.encodeSerializableElement(desc, 0, (KSerializer) lazies[0].getValue(), value.ids);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = IdsBody.childSerializers;
        return new KSerializer[]{(KSerializer) lazies[0].getValue()};
    }
}
