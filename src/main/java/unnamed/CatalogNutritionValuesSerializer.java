package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

/** Serializer of CatalogNutritionValues (com.calrorel.client.api.models.CatalogNutritionValues): its 7 elements in constructor order. */
public final class CatalogNutritionValuesSerializer implements GeneratedSerializer {
    public static final CatalogNutritionValuesSerializer INSTANCE = new CatalogNutritionValuesSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogNutritionValues", INSTANCE, 7);
        generated.addElement("energy_kcal", false);
        generated.addElement("proteins_grams", false);
        generated.addElement("fats_grams", false);
        generated.addElement("carbs_grams", false);
        generated.addElement("saturated_fatty_acid_grams", false);
        generated.addElement("salt_grams", false);
        generated.addElement("sugar_grams", false);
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
        Double energyKcal = null;
        Double proteinsGrams = null;
        Double fatsGrams = null;
        Double carbsGrams = null;
        Double saturatedFattyAcidGrams = null;
        Double saltGrams = null;
        Double sugarGrams = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    energyKcal = composite.decodeNullableSerializableElement(desc, 0, DoubleSerializer.INSTANCE, energyKcal);
                    seen |= 1;
                    break;
                case 1:
                    proteinsGrams = composite.decodeNullableSerializableElement(desc, 1, DoubleSerializer.INSTANCE, proteinsGrams);
                    seen |= 2;
                    break;
                case 2:
                    fatsGrams = composite.decodeNullableSerializableElement(desc, 2, DoubleSerializer.INSTANCE, fatsGrams);
                    seen |= 4;
                    break;
                case 3:
                    carbsGrams = composite.decodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, carbsGrams);
                    seen |= 8;
                    break;
                case 4:
                    saturatedFattyAcidGrams = composite.decodeNullableSerializableElement(desc, 4, DoubleSerializer.INSTANCE, saturatedFattyAcidGrams);
                    seen |= 16;
                    break;
                case 5:
                    saltGrams = composite.decodeNullableSerializableElement(desc, 5, DoubleSerializer.INSTANCE, saltGrams);
                    seen |= 32;
                    break;
                case 6:
                    sugarGrams = composite.decodeNullableSerializableElement(desc, 6, DoubleSerializer.INSTANCE, sugarGrams);
                    seen |= 64;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new CatalogNutritionValues(seen, energyKcal, proteinsGrams, fatsGrams, carbsGrams, saturatedFattyAcidGrams, saltGrams, sugarGrams);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CatalogNutritionValues value = (CatalogNutritionValues) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeNullableSerializableElement(desc, 0, DoubleSerializer.INSTANCE, value.energyKcal);
        composite.encodeNullableSerializableElement(desc, 1, DoubleSerializer.INSTANCE, value.proteinsGrams);
        composite.encodeNullableSerializableElement(desc, 2, DoubleSerializer.INSTANCE, value.fatsGrams);
        composite.encodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, value.carbsGrams);
        composite.encodeNullableSerializableElement(desc, 4, DoubleSerializer.INSTANCE, value.saturatedFattyAcidGrams);
        composite.encodeNullableSerializableElement(desc, 5, DoubleSerializer.INSTANCE, value.saltGrams);
        composite.encodeNullableSerializableElement(desc, 6, DoubleSerializer.INSTANCE, value.sugarGrams);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE)};
    }
}
