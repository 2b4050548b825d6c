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
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z2 = true;
        // i holds modifierId, i2 is the presence mask and i3 holds quantity, so the constructor
        // gets the mask, then the id, then the quantity.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (z2) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z2 = false;
            } else if (decodeElementIndex == 0) {
                i = beginStructure.decodeIntElement(serialDescriptor, 0);
                // Seeing both elements gives a mask of 1|2 = 3; a missing quantity leaves the mask
                // at 1 and quantity at 0.
                i2 |= 1;
            } else {
                // Anything other than -1, 0 or 1 goes to unknownField; the null return runs only
                // if that call comes back.
                if (decodeElementIndex != 1) {
                    SerializationErrors.unknownField(decodeElementIndex);
                    return null;
                }
                i3 = beginStructure.decodeIntElement(serialDescriptor, 1);
                i2 |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new QuickRestoAddItemModifier(i2, i, i3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        QuickRestoAddItemModifier self = (QuickRestoAddItemModifier) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeIntElement(serialDescriptor, 0, self.modifierId);
        beginStructure.encodeIntElement(serialDescriptor, 1, self.quantity);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor: the id serializer first, then the quantity serializer.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }
}
