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
import java.util.Map;

/** Serializer of CatalogSectionLayout (com.calrorel.client.api.models.CatalogSectionLayout): its 2 elements in constructor order. */
public final class CatalogSectionLayoutSerializer implements GeneratedSerializer {
    public static final CatalogSectionLayoutSerializer INSTANCE = new CatalogSectionLayoutSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogSectionLayout", INSTANCE, 2);
        generated.addElement("kind", false);
        generated.addElement("options", false);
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
        Lazy[] lazies = CatalogSectionLayout.childSerializers;
        LayoutType kind = null;
        Map options = null;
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
                    options = composite.decodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), options);
                    seen |= 2;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new CatalogSectionLayout(seen, kind, options);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CatalogSectionLayout value = (CatalogSectionLayout) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = CatalogSectionLayout.childSerializers;
        composite.encodeSerializableElement(desc, 0, (KSerializer) lazies[0].getValue(), value.kind);
        composite.encodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), value.options);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = CatalogSectionLayout.childSerializers;
        return new KSerializer[]{(KSerializer) lazies[0].getValue(), (KSerializer) lazies[1].getValue()};
    }
}
