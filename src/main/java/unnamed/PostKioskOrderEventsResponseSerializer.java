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

/** Serializer of PostKioskOrderEventsResponse (com.calrorel.client.api.models.PostKioskOrderEventsResponse): its 2 elements in constructor order. */
public final class PostKioskOrderEventsResponseSerializer implements GeneratedSerializer {
    public static final PostKioskOrderEventsResponseSerializer INSTANCE = new PostKioskOrderEventsResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.PostKioskOrderEventsResponse", INSTANCE, 2);
        generated.addElement("accepted", false);
        generated.addElement("duplicates", false);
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
        int accepted = 0;
        int duplicates = 0;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    accepted = composite.decodeIntElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    duplicates = composite.decodeIntElement(desc, 1);
                    seen |= 2;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new PostKioskOrderEventsResponse(seen, accepted, duplicates);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PostKioskOrderEventsResponse value = (PostKioskOrderEventsResponse) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeIntElement(desc, 0, value.accepted);
        composite.encodeIntElement(desc, 1, value.duplicates);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }
}
