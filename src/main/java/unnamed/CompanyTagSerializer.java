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

/** Serializer of CompanyTag (com.calrorel.client.api.models.CompanyTag): its 2 elements in constructor order. */
public final class CompanyTagSerializer implements GeneratedSerializer {
    public static final CompanyTagSerializer INSTANCE = new CompanyTagSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CompanyTag", INSTANCE, 2);
        generated.addElement("id", false);
        generated.addElement("label", false);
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
        Lazy[] lazies = CompanyTag.$cachedSerializer$delegates;
        CompanyTagId kind = null;
        String label = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    kind = composite.decodeSerializableElement(desc, 0, (KSerializer) lazies[0].getValue(), kind);
                    seen |= 1;
                    break;
                case 1:
                    label = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new CompanyTag(seen, kind, label);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CompanyTag value = (CompanyTag) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeSerializableElement(desc, 0, (KSerializer) CompanyTag.$cachedSerializer$delegates[0].getValue(), value.kind);
        composite.encodeStringElement(desc, 1, value.label);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) CompanyTag.$cachedSerializer$delegates[0].getValue(), StringSerializer.INSTANCE};
    }
}
