/*
 * Converts CatalogNutritionPer100 values to and from kotlinx.serialization's structured formats
 * under the model's fully qualified serial name. The static descriptor lists eight required
 * elements in a fixed order, and deserialize, serialize and childSerializers all depend on that
 * same index order. Element 0 is the unit, handled by the serializer the model class exposes
 * lazily in its childSerializers array; elements 1 to 7 are nullable doubles. While decoding, each
 * element index that is read sets one bit in a mask, and that mask goes to the model's constructor
 * together with the decoded values.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class CatalogNutritionPer100Serializer implements GeneratedSerializer {

    /**
     * Shared stateless instance; the descriptor built below registers it as the owning serializer,
     * so it must exist before the static block runs.
     */
    public static final CatalogNutritionPer100Serializer INSTANCE = new CatalogNutritionPer100Serializer();

    /**
     * Built once in the static block; element indexes here are the numbers used by the decode
     * switch and the encode calls, so reordering one side without the others mixes up fields.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The last argument, 8, is the element count and must equal the number of addElement calls
        // that follow.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogNutritionPer100", INSTANCE, 8);
        // The false flag marks each element as not optional, so every key is expected in the
        // input.
        builder.addElement("unit", false);
        builder.addElement("energy_kcal", false);
        builder.addElement("proteins_grams", false);
        builder.addElement("fats_grams", false);
        builder.addElement("carbs_grams", false);
        builder.addElement("saturated_fatty_acid_grams", false);
        builder.addElement("salt_grams", false);
        builder.addElement("sugar_grams", false);
        descriptor = builder;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder c = decoder.beginStructure(desc);
        // Uses the model class's own lazy serializer array so encoding and decoding share one unit
        // serializer; only slot 0 is read here.
        Lazy[] childSerializers = CatalogNutritionPer100.childSerializers;
        boolean reading = true;
        // Bit k is set when element k is read; with only "unit" and "energy_kcal" present the mask
        // ends at 1 | 2 = 3, and with all eight present it ends at 255.
        int seen = 0;
        CatalogNutritionUnit unit = null;
        Double energyKcal = null;
        Double proteinsGrams = null;
        Double fatsGrams = null;
        Double carbsGrams = null;
        Double saturatedFattyAcidGrams = null;
        Double saltGrams = null;
        Double sugarGrams = null;
        // Loops until the decoder reports no more elements; keys may come in any order, because
        // each is routed by its index.
        while (reading) {
            int index = c.decodeElementIndex(desc);
            switch (index) {
                // -1 is the decoder's end-of-structure signal, so the loop stops and endStructure
                // is called below.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // The unit is decoded as non-nullable, unlike the seven numeric fields; the
                    // current value is passed back as the previous value for the decoder to use.
                    unit = c.decodeSerializableElement(desc, 0, (KSerializer) childSerializers[0].getValue(), unit);
                    seen |= 1;
                    break;
                case 1:
                    // Each numeric field accepts an explicit null, so a value of null still sets
                    // its bit in the mask.
                    energyKcal = c.decodeNullableSerializableElement(desc, 1, DoubleSerializer.INSTANCE, energyKcal);
                    seen |= 2;
                    break;
                case 2:
                    proteinsGrams = c.decodeNullableSerializableElement(desc, 2, DoubleSerializer.INSTANCE, proteinsGrams);
                    seen |= 4;
                    break;
                case 3:
                    fatsGrams = c.decodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, fatsGrams);
                    seen |= 8;
                    break;
                case 4:
                    carbsGrams = c.decodeNullableSerializableElement(desc, 4, DoubleSerializer.INSTANCE, carbsGrams);
                    seen |= 16;
                    break;
                case 5:
                    saturatedFattyAcidGrams = c.decodeNullableSerializableElement(desc, 5, DoubleSerializer.INSTANCE, saturatedFattyAcidGrams);
                    seen |= 32;
                    break;
                case 6:
                    saltGrams = c.decodeNullableSerializableElement(desc, 6, DoubleSerializer.INSTANCE, saltGrams);
                    seen |= 64;
                    break;
                case 7:
                    sugarGrams = c.decodeNullableSerializableElement(desc, 7, DoubleSerializer.INSTANCE, sugarGrams);
                    seen |= 128;
                    break;
                // An index outside 0 to 7 is reported through SerializationErrors.unknownField
                // with that index.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        c.endStructure(desc);
        // The mask is passed first so the model's constructor can tell which of the eight elements
        // appeared in the input.
        return new CatalogNutritionPer100(seen, unit, energyKcal, proteinsGrams, fatsGrams, carbsGrams, saturatedFattyAcidGrams, saltGrams, sugarGrams);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast assumes the caller passes a CatalogNutritionPer100, which any other type fails.
        CatalogNutritionPer100 value = (CatalogNutritionPer100) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder c = encoder.beginStructure(desc);
        Lazy[] childSerializers = CatalogNutritionPer100.childSerializers;
        // Elements are written in index order 0 to 7, the same order the descriptor declares.
        c.encodeSerializableElement(desc, 0, (KSerializer) childSerializers[0].getValue(), value.unit);
        // One DoubleSerializer instance is reused for all seven nullable numeric elements.
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        c.encodeNullableSerializableElement(desc, 1, doubleSerializer, value.energyKcal);
        c.encodeNullableSerializableElement(desc, 2, doubleSerializer, value.proteinsGrams);
        c.encodeNullableSerializableElement(desc, 3, doubleSerializer, value.fatsGrams);
        c.encodeNullableSerializableElement(desc, 4, doubleSerializer, value.carbsGrams);
        c.encodeNullableSerializableElement(desc, 5, doubleSerializer, value.saturatedFattyAcidGrams);
        c.encodeNullableSerializableElement(desc, 6, doubleSerializer, value.saltGrams);
        c.encodeNullableSerializableElement(desc, 7, doubleSerializer, value.sugarGrams);
        c.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // The array holds one entry per descriptor element in the same order: the model's unit
        // serializer, then seven nullable double serializers.
        return new KSerializer[]{((KSerializer) CatalogNutritionPer100.childSerializers[0].getValue()), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
