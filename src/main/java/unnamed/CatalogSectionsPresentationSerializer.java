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

/** Serializer of CatalogSectionsPresentation (com.calrorel.client.api.models.CatalogSectionsPresentation): its 2 elements in constructor order. */
public final class CatalogSectionsPresentationSerializer implements GeneratedSerializer {
    public static final CatalogSectionsPresentationSerializer INSTANCE = new CatalogSectionsPresentationSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogSectionsPresentation", INSTANCE, 2);
        generated.addElement("kind", false);
        generated.addElement("sections", false);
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
        Lazy[] lazies = CatalogSectionsPresentation.childSerializers;
        CatalogSectionsPresentationKind kind = null;
        List sections = null;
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
                    sections = composite.decodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), sections);
                    seen |= 2;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new CatalogSectionsPresentation(seen, kind, sections);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CatalogSectionsPresentation value = (CatalogSectionsPresentation) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = CatalogSectionsPresentation.childSerializers;
        composite.encodeSerializableElement(desc, 0, (KSerializer) lazies[0].getValue(), value.kind);
        composite.encodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), value.sections);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = CatalogSectionsPresentation.childSerializers;
        return new KSerializer[]{(KSerializer) lazies[0].getValue(), (KSerializer) lazies[1].getValue()};
    }
}
