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

/** Serializer of NestedVariantModifierSelection (com.calrorel.client.api.models.NestedVariantModifierSelection): its 2 elements in constructor order. */
public final class NestedVariantModifierSelectionSerializer implements GeneratedSerializer {
    public static final NestedVariantModifierSelectionSerializer INSTANCE = new NestedVariantModifierSelectionSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.NestedVariantModifierSelection", INSTANCE, 2);
        generated.addElement("modifier_id", false);
        generated.addElement("quantity", false);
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
        int modifierId = 0;
        int quantity = 0;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    modifierId = composite.decodeIntElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    quantity = composite.decodeIntElement(desc, 1);
                    seen |= 2;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new NestedVariantModifierSelection(seen, modifierId, quantity);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NestedVariantModifierSelection value = (NestedVariantModifierSelection) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeIntElement(desc, 0, value.modifierId);
        composite.encodeIntElement(desc, 1, value.quantity);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }
}
