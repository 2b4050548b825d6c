/*
 * Reads and writes ClientCartComponent through kotlinx.serialization as a structure of 12 elements
 * whose names, order and serializers are fixed in the static descriptor. deserialize takes element
 * indices in whatever order the decoder yields them, records each as a bit in seenMask, and passes
 * the mask with all values to the model's constructor. serialize writes every element in index
 * order, and childSerializers lists one serializer per index. The descriptor, both methods and the
 * array must stay aligned, so adding or moving a field means changing all of them together. The
 * modifiers serializer comes from the model's lazily built childSerializers array at index 11.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlin.Lazy;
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
import java.util.List;

public final class ClientCartComponentSerializer implements GeneratedSerializer {

    /**
     * Single shared instance, created before the descriptor so the descriptor can take it as its
     * owner.
     */
    public static final ClientCartComponentSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ClientCartComponentSerializer instance = new ClientCartComponentSerializer();
        INSTANCE = instance;
        // Built once in the static initializer with the serializer as owner and 12 as the element
        // count, which the addElement calls below must fill exactly.
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.ClientCartComponent", instance, 12);
        // Each element is added with isOptional false, and the order of these calls sets the
        // indices 0..11 that deserialize, serialize and childSerializers all rely on.
        d.addElement("bundle_slot_id", false);
        d.addElement("bundle_slot_choice_id", false);
        d.addElement("catalog_entity_id", false);
        d.addElement("product_id", false);
        d.addElement("product_variant_id", false);
        d.addElement("product_name", false);
        d.addElement("product_variant_name", false);
        d.addElement("picture", false);
        d.addElement("nutrition", false);
        d.addElement("base_price_minor", false);
        d.addElement("base_price_before_discount_minor", false);
        d.addElement("modifiers", false);
        descriptor = d;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ClientCartComponentSerializer.descriptor;
        CompositeDecoder d = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = ClientCartComponent.childSerializers;
        // Nullable fields start as null and ints as 0, so an element missing from the input keeps
        // that default; only its cleared bit in seenMask shows that it was absent.
        Integer bundleSlotId = null;
        Integer bundleSlotChoiceId = null;
        JsonObject picture = null;
        ClientCartNutrition nutrition = null;
        List modifiers = null;
        String productVariantName = null;
        String productName = null;
        // Bit i is set when element i is decoded; a payload carrying only catalog_entity_id and
        // product_id yields 4 | 8 = 12.
        int seenMask = 0;
        int basePriceBeforeDiscountMinor = 0;
        int catalogEntityId = 0;
        int productId = 0;
        int productVariantId = 0;
        int basePriceMinor = 0;
        boolean reading = true;
        while (reading) {
            // An index of -1 is the decoder's end-of-structure signal and ends the loop.
            int index = d.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    IntSerializer intSerializer = IntSerializer.INSTANCE;
                    // The current value is passed as the previous value, so a repeated element can
                    // be merged by the decoder instead of being decoded fresh.
                    bundleSlotId = d.decodeNullableSerializableElement(descriptor, 0, intSerializer, bundleSlotId);
                    seenMask |= 1;
                    break;
                case 1:
                    IntSerializer intSerializer2 = IntSerializer.INSTANCE;
                    bundleSlotChoiceId = d.decodeNullableSerializableElement(descriptor, 1, intSerializer2, bundleSlotChoiceId);
                    seenMask |= 2;
                    break;
                case 2:
                    catalogEntityId = d.decodeIntElement(descriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    productId = d.decodeIntElement(descriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    productVariantId = d.decodeIntElement(descriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    productName = d.decodeStringElement(descriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    productVariantName = d.decodeNullableSerializableElement(descriptor, 6, stringSerializer, productVariantName);
                    seenMask |= 64;
                    break;
                case 7:
                    JsonObjectSerializer pictureSerializer = JsonObjectSerializer.INSTANCE;
                    picture = d.decodeNullableSerializableElement(descriptor, 7, pictureSerializer, picture);
                    seenMask |= 128;
                    break;
                case 8:
                    ClientCartNutritionSerializer nutritionSerializer = ClientCartNutritionSerializer.INSTANCE;
                    nutrition = d.decodeNullableSerializableElement(descriptor, 8, nutritionSerializer, nutrition);
                    seenMask |= 256;
                    break;
                case 9:
                    basePriceMinor = d.decodeIntElement(descriptor, 9);
                    seenMask |= 512;
                    break;
                case 10:
                    basePriceBeforeDiscountMinor = d.decodeIntElement(descriptor, 10);
                    seenMask |= 1024;
                    break;
                case 11:
                    // Lazy.getValue builds the list serializer on first use and returns the same
                    // instance afterwards.
                    Lazy lazySerializer = childSerializers[11];
                    KSerializer modifiersSerializer = (KSerializer) lazySerializer.getValue();
                    modifiers = d.decodeSerializableElement(descriptor, 11, modifiersSerializer, modifiers);
                    seenMask |= 2048;
                    break;
                default:
                    // Any index outside 0..11 is passed to unknownField, and decoding stops at
                    // this point.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // endStructure is reached only after the decoder has reported -1.
        d.endStructure(descriptor);
        // seenMask goes first, followed by the twelve values in descriptor order.
        return new ClientCartComponent(seenMask, bundleSlotId, bundleSlotChoiceId, catalogEntityId, productId, productVariantId, productName, productVariantName, picture, nutrition, basePriceMinor, basePriceBeforeDiscountMinor, modifiers);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ClientCartComponent v = (ClientCartComponent) value;
        // getClass throws NullPointerException on a null value before anything is written.
        v.getClass();
        SerialDescriptor descriptor = ClientCartComponentSerializer.descriptor;
        CompositeEncoder d = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = ClientCartComponent.childSerializers;
        // All 12 elements are written, including nulls and zero prices; nothing here skips default
        // values.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        d.encodeNullableSerializableElement(descriptor, 0, intSerializer, v.bundleSlotId);
        d.encodeNullableSerializableElement(descriptor, 1, intSerializer, v.bundleSlotChoiceId);
        d.encodeIntElement(descriptor, 2, v.catalogEntityId);
        d.encodeIntElement(descriptor, 3, v.productId);
        d.encodeIntElement(descriptor, 4, v.productVariantId);
        d.encodeStringElement(descriptor, 5, v.productName);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        d.encodeNullableSerializableElement(descriptor, 6, stringSerializer, v.productVariantName);
        JsonObjectSerializer pictureSerializer = JsonObjectSerializer.INSTANCE;
        d.encodeNullableSerializableElement(descriptor, 7, pictureSerializer, v.picture);
        ClientCartNutritionSerializer nutritionSerializer = ClientCartNutritionSerializer.INSTANCE;
        d.encodeNullableSerializableElement(descriptor, 8, nutritionSerializer, v.nutrition);
        d.encodeIntElement(descriptor, 9, v.basePriceMinor);
        d.encodeIntElement(descriptor, 10, v.basePriceBeforeDiscountMinor);
        Lazy lazySerializer = childSerializers[11];
        KSerializer modifiersSerializer = (KSerializer) lazySerializer.getValue();
        d.encodeSerializableElement(descriptor, 11, modifiersSerializer, v.modifiers);
        d.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = ClientCartComponent.childSerializers;
        // Slot i must hold the serializer for descriptor element i, and nullable elements are
        // wrapped with getNullable to match the nullable encode and decode calls.
        KSerializer[] serializers = new KSerializer[12];
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[0] = BuiltinSerializersKt.getNullable(intSerializer);
        serializers[1] = BuiltinSerializersKt.getNullable(intSerializer);
        serializers[2] = intSerializer;
        serializers[3] = intSerializer;
        serializers[4] = intSerializer;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[5] = stringSerializer;
        serializers[6] = BuiltinSerializersKt.getNullable(stringSerializer);
        JsonObjectSerializer pictureSerializer = JsonObjectSerializer.INSTANCE;
        serializers[7] = BuiltinSerializersKt.getNullable(pictureSerializer);
        ClientCartNutritionSerializer nutritionSerializer = ClientCartNutritionSerializer.INSTANCE;
        serializers[8] = BuiltinSerializersKt.getNullable(nutritionSerializer);
        serializers[9] = intSerializer;
        serializers[10] = intSerializer;
        Lazy lazySerializer = childSerializers[11];
        KSerializer modifiersSerializer = (KSerializer) lazySerializer.getValue();
        serializers[11] = modifiersSerializer;
        return serializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
