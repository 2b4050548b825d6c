/*
 * Converts ClientCartNutrition to and from a serial form with four double fields, kcal, protein,
 * fat and carbs, at indices 0 to 3. Both directions use the static descriptor, whose names are
 * listed in that index order.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class ClientCartNutritionSerializer implements GeneratedSerializer {
    public static final ClientCartNutritionSerializer INSTANCE = new ClientCartNutritionSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.ClientCartNutrition", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("kcal", false);
        pluginGeneratedSerialDescriptor.addElement("protein", false);
        pluginGeneratedSerialDescriptor.addElement("fat", false);
        pluginGeneratedSerialDescriptor.addElement("carbs", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // There is one DoubleSerializer entry per field, in index order.
        return new KSerializer[]{doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        int mask = 0;
        boolean reading = true;
        // Fields absent from the input stay 0.0.
        double kcal = 0.0d;
        double protein = 0.0d;
        double fat = 0.0d;
        double carbs = 0.0d;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // Each index read sets its bit in mask (1, 2, 4 or 8). Example: input with only kcal
            // and fat gives mask 5, with protein and carbs left at 0.0. Index -1 ends the loop,
            // and any other index goes to Completion.throwUnknownField and then returns null.
            if (index != -1) {
                if (index == 0) {
                    kcal = composite.decodeDoubleElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    protein = composite.decodeDoubleElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    fat = composite.decodeDoubleElement(serialDescriptor, 2);
                    mask |= 4;
                } else {
                    if (index != 3) {
                        SerializationErrors.unknownField(index);
                        return null;
                    }
                    carbs = composite.decodeDoubleElement(serialDescriptor, 3);
                    mask |= 8;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(serialDescriptor);
        return new ClientCartNutrition(mask, kcal, protein, fat, carbs);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ClientCartNutrition value = (ClientCartNutrition) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // All four values are written on every call, in index order. Primitive doubles have no
        // null case to skip.
        composite.encodeDoubleElement(serialDescriptor, 0, value.kcal);
        composite.encodeDoubleElement(serialDescriptor, 1, value.protein);
        composite.encodeDoubleElement(serialDescriptor, 2, value.fat);
        composite.encodeDoubleElement(serialDescriptor, 3, value.carbs);
        composite.endStructure(serialDescriptor);
    }
}
