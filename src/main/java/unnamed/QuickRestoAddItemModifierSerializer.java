/*
 * Encodes and decodes an item modifier made of two int elements, modifierId at index 0 and
 * quantity at index 1, using one shared descriptor. Decoding tracks which elements appeared in a
 * mask and passes it, with both values, to the modifier's constructor; encoding writes both
 * elements unconditionally.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;

public final class QuickRestoAddItemModifierSerializer implements GeneratedSerializer {
    public static final QuickRestoAddItemModifierSerializer INSTANCE = new QuickRestoAddItemModifierSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoAddItemModifier", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("modifierId", false);
        pluginGeneratedSerialDescriptor.addElement("quantity", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // seen is the presence mask; the constructor gets the mask, then the id, then the
        // quantity.
        int modifierId = 0;
        int seen = 0;
        int quantity = 0;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                modifierId = composite.decodeIntElement(serialDescriptor, 0);
                // Seeing both elements gives a mask of 1|2 = 3; a missing quantity leaves the mask
                // at 1 and quantity at 0.
                seen |= 1;
            } else {
                // Anything other than -1, 0 or 1 goes to unknownField; the null return runs only
                // if that call comes back.
                if (index != 1) {
                    SerializationErrors.unknownField(index);
                    return null;
                }
                quantity = composite.decodeIntElement(serialDescriptor, 1);
                seen |= 2;
            }
        }
        composite.endStructure(serialDescriptor);
        return new QuickRestoAddItemModifier(seen, modifierId, quantity);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        QuickRestoAddItemModifier self = (QuickRestoAddItemModifier) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeIntElement(serialDescriptor, 0, self.modifierId);
        composite.encodeIntElement(serialDescriptor, 1, self.quantity);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor: the id serializer first, then the quantity serializer.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }
}
