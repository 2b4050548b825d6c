/*
 * Serializes cart nutrition totals as a structure of four doubles, kcal, protein, fat and carbs,
 * at element indices 0 to 3. deserialize reads elements in whatever order the decoder reports
 * them. It records each field it sees as a bit in a mask, which is passed to Totals with the
 * values. serialize skips a field equal to 0.0 unless the encoder asks for defaults to be written.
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
import kotlinx.serialization.internal.DoubleSerializer;

public final class CartNutritionSerializer implements GeneratedSerializer {
    public static final CartNutritionSerializer INSTANCE = new CartNutritionSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order of the addField calls fixes the element indices that both serialize and
        // deserialize use.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.managers.CartNutrition", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("kcal", true);
        pluginGeneratedSerialDescriptor.addElement("protein", true);
        pluginGeneratedSerialDescriptor.addElement("fat", true);
        pluginGeneratedSerialDescriptor.addElement("carbs", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // All four fields share the double serializer, in index order.
        KSerializer kSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{kSerializer, kSerializer, kSerializer, kSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Decoder decoder2 = decoder;
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder2.beginStructure(descriptor2);
        boolean z = true;
        double kcal = 0.0d;
        double protein = 0.0d;
        double fat = 0.0d;
        double carbs = 0.0d;
        // Mask of the fields seen: kcal 1, protein 2, fat 4, carbs 8. For example, input with only
        // kcal and fat gives 5, and the missing fields stay 0.0.
        int i3 = 0;
        while (z) {
            int i4 = beginStructure.decodeElementIndex(descriptor2);
            // An index of -1 marks the end of the structure.
            if (i4 != -1) {
                if (i4 == 0) {
                    kcal = beginStructure.decodeDoubleElement(descriptor2, 0);
                    i3 |= 1;
                } else if (i4 == 1) {
                    protein = beginStructure.decodeDoubleElement(descriptor2, 1);
                    i3 |= 2;
                } else if (i4 == 2) {
                    fat = beginStructure.decodeDoubleElement(descriptor2, 2);
                    i3 |= 4;
                } else if (i4 == 3) {
                    carbs = beginStructure.decodeDoubleElement(descriptor2, 3);
                    i3 |= 8;
                } else {
                    // An unknown index is reported to SerializationErrors, and null is returned if
                    // that call does not throw.
                    SerializationErrors.unknownField(i4);
                    return null;
                }
            } else {
                z = false;
            }
        }
        // endStructure runs after the loop so the decoder can finish the structure before the
        // object is built.
        beginStructure.endStructure(descriptor2);
        return new CartNutrition(i3, kcal, protein, fat, carbs);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CartNutrition totals3 = (CartNutrition) value;
        totals3.getClass();
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        CompositeEncoder output = beginStructure;
        // Double.compare treats -0.0 as different from 0.0, so a negative zero is still written.
        if (output.shouldEncodeElementDefault(descriptor2, 0) || Double.compare(totals3.kcal, 0.0d) != 0) {
            output.encodeDoubleElement(descriptor2, 0, totals3.kcal);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 1) || Double.compare(totals3.protein, 0.0d) != 0) {
            output.encodeDoubleElement(descriptor2, 1, totals3.protein);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 2) || Double.compare(totals3.fat, 0.0d) != 0) {
            output.encodeDoubleElement(descriptor2, 2, totals3.fat);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 3) || Double.compare(totals3.carbs, 0.0d) != 0) {
            output.encodeDoubleElement(descriptor2, 3, totals3.carbs);
        }
        beginStructure.endStructure(descriptor2);
    }
}
