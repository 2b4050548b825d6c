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
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

/** Serializer of KioskMascotScenes (com.calrorel.client.api.models.KioskMascotScenes): its 2 elements in constructor order. */
public final class KioskMascotScenesSerializer implements GeneratedSerializer {
    public static final KioskMascotScenesSerializer INSTANCE = new KioskMascotScenesSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.KioskMascotScenes", INSTANCE, 2);
        generated.addElement("version", false);
        generated.addElement("scenes", false);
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
        Lazy[] lazies = KioskMascotScenes.childSerializers;
        String version = null;
        List scenes = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    version = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    scenes = composite.decodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), scenes);
                    seen |= 2;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new KioskMascotScenes(seen, version, scenes);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        KioskMascotScenes value = (KioskMascotScenes) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = KioskMascotScenes.childSerializers;
        composite.encodeStringElement(desc, 0, value.version);
        composite.encodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), value.scenes);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = KioskMascotScenes.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazies[1].getValue()};
    }
}
