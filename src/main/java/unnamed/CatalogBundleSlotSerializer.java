/*
 * Converts CatalogBundleSlot to and from six serialized fields: id, title, description,
 * min_quantity, max_quantity and choices. The static block registers the names in index order and
 * publishes the singleton. The decoder reads fields as they come, records each one in a bitmask,
 * and hands the mask to the constructor. The encoder writes all six in fixed order. The list field
 * uses the serializer held lazily in CatalogBundleSlot.childSerializers at position 5.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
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

public final class CatalogBundleSlotSerializer implements GeneratedSerializer {
    public static final CatalogBundleSlotSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CatalogBundleSlotSerializer catalogBundleSlotSerializer = new CatalogBundleSlotSerializer();
        INSTANCE = catalogBundleSlotSerializer;
        // 6 must equal the number of names registered and the length of the array returned by d.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogBundleSlot", catalogBundleSlotSerializer, 6);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("description", false);
        pluginGeneratedSerialDescriptor.addElement("min_quantity", false);
        pluginGeneratedSerialDescriptor.addElement("max_quantity", false);
        pluginGeneratedSerialDescriptor.addElement("choices", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Lazy[] lazyArr;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
        // Only slot 5 of this array is read; getValue yields the list serializer on demand.
        lazyArr = CatalogBundleSlot.childSerializers;
        int mask = 0;
        int id = 0;
        List list = null;
        String title = null;
        String description = null;
        boolean reading = true;
        int minQuantity = 0;
        int maxQuantity = 0;
        while (reading) {
            int index = reader.decodeElementIndex(serialDescriptor);
            // -1 marks the end of input; the fields can arrive in any order.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = reader.decodeIntElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                title = reader.decodeStringElement(serialDescriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                description = reader.decodeStringElement(serialDescriptor, 2);
                mask |= 4;
            } else if (index == 3) {
                minQuantity = reader.decodeIntElement(serialDescriptor, 3);
                mask |= 8;
            } else if (index == 4) {
                maxQuantity = reader.decodeIntElement(serialDescriptor, 4);
                mask |= 16;
            } else {
                // Any index outside 0–5 is passed to unknownField and decoding returns null.
                if (index != 5) {
                    SerializationErrors.unknownField(index);
                    return null;
                }
                // The earlier list is passed back to r, so a repeated choices field is decoded
                // with the previous value as a starting point.
                list = reader.decodeSerializableElement(serialDescriptor, 5, (KSerializer) lazyArr[5].getValue(), list);
                mask |= 32;
            }
        }
        reader.endStructure(serialDescriptor);
        // Every field seen sets one bit, so a complete input gives mask 63 (0b111111); an input
        // missing only description gives 59.
        return new CatalogBundleSlot(mask, id, title, description, minQuantity, maxQuantity, list);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        lazyArr = CatalogBundleSlot.childSerializers;
        // Index order: id int, title string, description string, two int bounds, then the list
        // serializer.
        return new KSerializer[]{intSerializer, stringSerializer, stringSerializer, intSerializer, intSerializer, (KSerializer) lazyArr[5].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CatalogBundleSlot slot = (CatalogBundleSlot) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder writer = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = CatalogBundleSlot.childSerializers;
        writer.encodeIntElement(serialDescriptor, 0, slot.id);
        writer.encodeStringElement(serialDescriptor, 1, slot.title);
        writer.encodeStringElement(serialDescriptor, 2, slot.description);
        writer.encodeIntElement(serialDescriptor, 3, slot.minQuantity);
        writer.encodeIntElement(serialDescriptor, 4, slot.maxQuantity);
        // The list goes through o with the same lazily held serializer that the decoder uses.
        writer.encodeSerializableElement(serialDescriptor, 5, (KSerializer) lazyArr[5].getValue(), slot.choices);
        writer.endStructure(serialDescriptor);
    }
}
