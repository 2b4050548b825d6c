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
import kotlinx.serialization.internal.IntSerializer;
import java.util.Map;

/** Serializer of CatalogCollectionPlacement (com.calrorel.client.api.models.CatalogCollectionPlacement): its 5 elements in constructor order. */
public final class CatalogCollectionPlacementSerializer implements GeneratedSerializer {
    public static final CatalogCollectionPlacementSerializer INSTANCE = new CatalogCollectionPlacementSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogCollectionPlacement", INSTANCE, 5);
        generated.addElement("placement_id", false);
        generated.addElement("kind", false);
        generated.addElement("collection_id", false);
        generated.addElement("featured_kind", false);
        generated.addElement("display_options", false);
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
        Lazy[] lazies = CatalogCollectionPlacement.childSerializers;
        int placementId = 0;
        CatalogCollectionPlacementKind kind = null;
        int collectionId = 0;
        CatalogFeaturedKind featuredKind = null;
        Map displayOptions = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    placementId = composite.decodeIntElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    kind = composite.decodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), kind);
                    seen |= 2;
                    break;
                case 2:
                    collectionId = composite.decodeIntElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    featuredKind = composite.decodeSerializableElement(desc, 3, (KSerializer) lazies[3].getValue(), featuredKind);
                    seen |= 8;
                    break;
                case 4:
                    displayOptions = composite.decodeSerializableElement(desc, 4, (KSerializer) lazies[4].getValue(), displayOptions);
                    seen |= 16;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new CatalogCollectionPlacement(seen, placementId, kind, collectionId, featuredKind, displayOptions);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CatalogCollectionPlacement value = (CatalogCollectionPlacement) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = CatalogCollectionPlacement.childSerializers;
        composite.encodeIntElement(desc, 0, value.placementId);
        composite.encodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), value.kind);
        composite.encodeIntElement(desc, 2, value.collectionId);
        composite.encodeSerializableElement(desc, 3, (KSerializer) lazies[3].getValue(), value.featuredKind);
        composite.encodeSerializableElement(desc, 4, (KSerializer) lazies[4].getValue(), value.displayOptions);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = CatalogCollectionPlacement.childSerializers;
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) lazies[1].getValue(), IntSerializer.INSTANCE, (KSerializer) lazies[3].getValue(), (KSerializer) lazies[4].getValue()};
    }
}
