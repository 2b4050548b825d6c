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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

/** Serializer of CatalogBundle (com.calrorel.client.api.models.CatalogBundle): its 5 elements in constructor order. */
public final class CatalogBundleSerializer implements GeneratedSerializer {
    public static final CatalogBundleSerializer INSTANCE = new CatalogBundleSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogBundle", INSTANCE, 5);
        generated.addElement("id", false);
        generated.addElement("slots", false);
        generated.addElement("name", false);
        generated.addElement("price", false);
        generated.addElement("is_available", false);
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
        Lazy[] lazies = CatalogBundle.childSerializers;
        int id = 0;
        List slots = null;
        String name = null;
        CatalogPrice price = null;
        boolean isAvailable = false;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.decodeIntElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    slots = composite.decodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), slots);
                    seen |= 2;
                    break;
                case 2:
                    name = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    price = composite.decodeSerializableElement(desc, 3, CatalogPriceSerializer.INSTANCE, price);
                    seen |= 8;
                    break;
                case 4:
                    isAvailable = composite.decodeBooleanElement(desc, 4);
                    seen |= 16;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new CatalogBundle(seen, id, slots, name, price, isAvailable);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CatalogBundle value = (CatalogBundle) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = CatalogBundle.childSerializers;
        composite.encodeIntElement(desc, 0, value.id);
        composite.encodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), value.slots);
        composite.encodeStringElement(desc, 2, value.name);
        composite.encodeSerializableElement(desc, 3, CatalogPriceSerializer.INSTANCE, value.price);
        composite.encodeBooleanElement(desc, 4, value.isAvailable);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = CatalogBundle.childSerializers;
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) lazies[1].getValue(), StringSerializer.INSTANCE, CatalogPriceSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }
}
