/*
 * Reads and writes a CatalogNutrition as a two-element structure, per_100 and per_serving, with
 * kotlinx.serialization. The static block builds the one shared instance and its descriptor.
 * deserialize, serialize and childSerializers all index the elements the same way, 0 for per_100
 * and 1 for per_serving, so the four places must change together.
 */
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

public final class CatalogNutritionSerializer implements GeneratedSerializer {
    public static final CatalogNutritionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor is built with this serializer and two element slots; both are added with
        // isOptional false.
        CatalogNutritionSerializer serializer = new CatalogNutritionSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogNutrition", serializer, 2);
        serialDescriptor.addElement("per_100", false);
        serialDescriptor.addElement("per_serving", false);
        descriptor = serialDescriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = CatalogNutritionSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        CatalogNutritionPer100 per100 = null;
        int seen = 0;
        boolean reading = true;
        CatalogNutritionValues perServing = null;
        // Elements are read in whatever order the decoder reports them until it returns -1. A key
        // repeated in the input is decoded again with the earlier value passed in as the old one,
        // and its bit in seen stays set.
        while(reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    per100 = composite.decodeNullableSerializableElement(serialDescriptor, 0, CatalogNutritionPer100Serializer.INSTANCE, per100);
                    // seen records which elements appeared: 1 for per_100, 2 for per_serving.
                    // Input with only per_serving gives seen = 2 and a null per100; with both
                    // present, seen = 3.
                    seen |= 1;
                    break;
                }
                case 1: {
                    perServing = composite.decodeNullableSerializableElement(serialDescriptor, 1, CatalogNutritionValuesSerializer.INSTANCE, perServing);
                    seen |= 2;
                    break;
                }
                default: {
                    // Unknown element index
                    SerializationErrors.unknownField(index);
                    // Any index other than -1, 0 or 1 goes to unknownField, and the method returns null
                    // without reaching b.
                    return null;
                }
            }
        }
        composite.endStructure(serialDescriptor);
        // endStructure runs before the object is built, and CatalogNutrition receives seen along
        // with both values.
        return new CatalogNutrition(seen, per100, perServing);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CatalogNutrition nutrition = (CatalogNutrition)value;
        SerialDescriptor serialDescriptor = CatalogNutritionSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Both elements are always written, in index order, even when null.
        composite.encodeNullableSerializableElement(serialDescriptor, 0, CatalogNutritionPer100Serializer.INSTANCE, nutrition.per100);
        composite.encodeNullableSerializableElement(serialDescriptor, 1, CatalogNutritionValuesSerializer.INSTANCE, nutrition.perServing);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Nullable wrappers, in the same order as the descriptor's elements.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(CatalogNutritionPer100Serializer.INSTANCE), BuiltinSerializersKt.getNullable(CatalogNutritionValuesSerializer.INSTANCE)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return CatalogNutritionSerializer.descriptor;
    }
}
