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

/** Serializer of CatalogCollectionCategoryItem (com.calrorel.client.api.models.CatalogCollectionCategoryItem): its 3 elements in constructor order. */
public final class CatalogCollectionCategoryItemSerializer implements GeneratedSerializer {
    public static final CatalogCollectionCategoryItemSerializer INSTANCE = new CatalogCollectionCategoryItemSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogCollectionCategoryItem", INSTANCE, 3);
        generated.addElement("item_id", false);
        generated.addElement("kind", false);
        generated.addElement("category_id", false);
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
        Lazy[] lazies = CatalogCollectionCategoryItem.SERIALIZERS;
        int itemId = 0;
        CategoryType kind = null;
        int categoryId = 0;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    itemId = composite.decodeIntElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    kind = composite.decodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), kind);
                    seen |= 2;
                    break;
                case 2:
                    categoryId = composite.decodeIntElement(desc, 2);
                    seen |= 4;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new CatalogCollectionCategoryItem(seen, itemId, kind, categoryId);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CatalogCollectionCategoryItem value = (CatalogCollectionCategoryItem) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = CatalogCollectionCategoryItem.SERIALIZERS;
        composite.encodeIntElement(desc, 0, value.itemId);
        composite.encodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), value.kind);
        composite.encodeIntElement(desc, 2, value.categoryId);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = CatalogCollectionCategoryItem.SERIALIZERS;
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) lazies[1].getValue(), IntSerializer.INSTANCE};
    }
}
