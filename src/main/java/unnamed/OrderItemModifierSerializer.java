package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer of OrderItemModifier (com.calrorel.client.api.models.OrderItemModifier): its 7 elements in constructor order. */
public final class OrderItemModifierSerializer implements GeneratedSerializer {
    public static final OrderItemModifierSerializer INSTANCE = new OrderItemModifierSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.OrderItemModifier", INSTANCE, 7);
        generated.addElement("modifier_group_id", false);
        generated.addElement("modifier_id", false);
        generated.addElement("group_title", false);
        generated.addElement("title", false);
        generated.addElement("quantity", false);
        generated.addElement("unit_price_minor", false);
        generated.addElement("line_total_minor", false);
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
        Integer modifierGroupId = null;
        Integer modifierId = null;
        String groupTitle = null;
        String title = null;
        int quantity = 0;
        int unitPriceMinor = 0;
        int lineTotalMinor = 0;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    modifierGroupId = composite.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, modifierGroupId);
                    seen |= 1;
                    break;
                case 1:
                    modifierId = composite.decodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, modifierId);
                    seen |= 2;
                    break;
                case 2:
                    groupTitle = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    title = composite.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    quantity = composite.decodeIntElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    unitPriceMinor = composite.decodeIntElement(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    lineTotalMinor = composite.decodeIntElement(desc, 6);
                    seen |= 64;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new OrderItemModifier(seen, modifierGroupId, modifierId, groupTitle, title, quantity, unitPriceMinor, lineTotalMinor);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OrderItemModifier value = (OrderItemModifier) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, value.modifierGroupId);
        composite.encodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, value.modifierId);
        composite.encodeStringElement(desc, 2, value.groupTitle);
        composite.encodeStringElement(desc, 3, value.title);
        composite.encodeIntElement(desc, 4, value.quantity);
        composite.encodeIntElement(desc, 5, value.unitPriceMinor);
        composite.encodeIntElement(desc, 6, value.lineTotalMinor);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }
}
