/*
 * Converts a cart line item to and from a structured format through the kotlinx.serialization
 * encoder and decoder API, element by element. A static descriptor lists twenty named elements in
 * a fixed order, and that order is the index contract shared by deserialize, serialize and
 * childSerializers: element n is read, written and typed at position n in all three. Decoding
 * collects values into locals plus a bit mask of which indices arrived, then builds ClientCartItem
 * in one constructor call. Encoding writes the twenty elements in index order, and four element
 * serializers come from ClientCartItem's lazily built serializer array instead of built-in
 * singletons.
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

public final class ClientCartItemSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already non-null when the descriptor below is
     * created with it as owner.
     */
    public static final ClientCartItemSerializer INSTANCE = new ClientCartItemSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Capacity 20 matches the twenty addElement calls, and each name's call position becomes
        // its element index; for example, quantity is the sixth call and therefore index 5.
        PluginGeneratedSerialDescriptor fields = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.ClientCartItem", INSTANCE, 20);
        // The false argument marks the element as not optional in the descriptor, and every
        // element here is added that way.
        fields.addElement("cart_item_id", false);
        fields.addElement("catalog_entity_id", false);
        fields.addElement("entity_type", false);
        fields.addElement("entity_id", false);
        fields.addElement("entity_name", false);
        fields.addElement("quantity", false);
        fields.addElement("configuration", false);
        fields.addElement("product_variant_id", false);
        fields.addElement("product_variant_name", false);
        fields.addElement("product_upsale_item_id", false);
        fields.addElement("product_upsale_offer_id", false);
        fields.addElement("picture", false);
        fields.addElement("nutrition", false);
        fields.addElement("unit_price_minor", false);
        fields.addElement("unit_price_before_discount_minor", false);
        fields.addElement("unit_discount_minor", false);
        fields.addElement("total_amount_minor", false);
        fields.addElement("modifiers", false);
        fields.addElement("components", false);
        fields.addElement("validation_issues", false);
        descriptor = fields;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoder reports elements in the order it meets them, so each value lands in a local
        // keyed by its index rather than by its position in the input.
        SerialDescriptor fDescriptor$iv = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(fDescriptor$iv);
        // Elements 2, 17, 18 and 19 need serializers from this array, and each Lazy is resolved
        // with getValue only when that element is met.
        Lazy[] lazyArr = ClientCartItem.$childSerializers;
        JsonObject picture = null;
        String productUpsaleOfferId = null;
        Integer productUpsaleItemId = null;
        String productVariantName = null;
        ClientCartNutrition nutrition = null;
        Integer productVariantId = null;
        // Bit n records that element n was decoded: index 0 sets 1, index 5 sets 32 (1 << 5) and
        // index 19 sets 524288. If only cart_item_id and quantity arrive, the mask ends as 33.
        int seenMask = 0;
        Integer unitPriceMinor = null;
        Integer unitPriceBeforeDiscountMinor = null;
        Integer totalAmountMinor = null;
        List modifiers = null;
        List components = null;
        Integer unitDiscountMinor = null;
        List validationIssues = null;
        boolean decoding = true;
        String cartItemId = null;
        int catalogEntityId = 0;
        int quantity = 0;
        CatalogEntityType entityType = null;
        Integer entityId = null;
        String entityName = null;
        JsonObject configuration = null;
        // Loops until decodeElementIndex returns -1, the library's signal that the structure has
        // no more elements.
        while (decoding) {
            int index = beginStructure.decodeElementIndex(fDescriptor$iv);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // Non-null primitives use the direct decode calls. If their element never
                    // appears, their locals keep the starting null or 0.
                    cartItemId = beginStructure.decodeStringElement(fDescriptor$iv, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    catalogEntityId = beginStructure.decodeIntElement(fDescriptor$iv, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    // The current local is passed in as the previous value and replaced by
                    // whatever comes back, so a repeated index overwrites the earlier result.
                    entityType = beginStructure.decodeSerializableElement(fDescriptor$iv, 2, (KSerializer) lazyArr[2].getValue(), entityType);
                    seenMask |= 4;
                    break;
                case 3:
                    // Nullable elements go through decodeNullableSerializableElement, which
                    // accepts an explicit null. The bit is still set, so a null that is present
                    // differs from an absent element in seenMask.
                    entityId = beginStructure.decodeNullableSerializableElement(fDescriptor$iv, 3, IntSerializer.INSTANCE, entityId);
                    seenMask |= 8;
                    break;
                case 4:
                    entityName = beginStructure.decodeNullableSerializableElement(fDescriptor$iv, 4, StringSerializer.INSTANCE, entityName);
                    seenMask |= 16;
                    break;
                case 5:
                    quantity = beginStructure.decodeIntElement(fDescriptor$iv, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    // Unlike picture at index 11, configuration takes the non-nullable path.
                    configuration = beginStructure.decodeSerializableElement(fDescriptor$iv, 6, JsonObjectSerializer.INSTANCE, configuration);
                    seenMask |= 64;
                    break;
                case 7:
                    productVariantId = beginStructure.decodeNullableSerializableElement(fDescriptor$iv, 7, IntSerializer.INSTANCE, productVariantId);
                    seenMask |= 128;
                    break;
                case 8:
                    productVariantName = beginStructure.decodeNullableSerializableElement(fDescriptor$iv, 8, StringSerializer.INSTANCE, productVariantName);
                    seenMask |= 256;
                    break;
                case 9:
                    productUpsaleItemId = beginStructure.decodeNullableSerializableElement(fDescriptor$iv, 9, IntSerializer.INSTANCE, productUpsaleItemId);
                    seenMask |= 512;
                    break;
                case 10:
                    productUpsaleOfferId = beginStructure.decodeNullableSerializableElement(fDescriptor$iv, 10, StringSerializer.INSTANCE, productUpsaleOfferId);
                    seenMask |= 1024;
                    break;
                case 11:
                    picture = beginStructure.decodeNullableSerializableElement(fDescriptor$iv, 11, JsonObjectSerializer.INSTANCE, picture);
                    seenMask |= 2048;
                    break;
                case 12:
                    // Nutrition is decoded as a nested structure by its own generated serializer.
                    nutrition = beginStructure.decodeNullableSerializableElement(fDescriptor$iv, 12, ClientCartNutritionSerializer.INSTANCE, nutrition);
                    seenMask |= 4096;
                    break;
                case 13:
                    unitPriceMinor = beginStructure.decodeNullableSerializableElement(fDescriptor$iv, 13, IntSerializer.INSTANCE, unitPriceMinor);
                    seenMask |= 8192;
                    break;
                case 14:
                    unitPriceBeforeDiscountMinor = beginStructure.decodeNullableSerializableElement(fDescriptor$iv, 14, IntSerializer.INSTANCE, unitPriceBeforeDiscountMinor);
                    seenMask |= 16384;
                    break;
                case 15:
                    unitDiscountMinor = beginStructure.decodeNullableSerializableElement(fDescriptor$iv, 15, IntSerializer.INSTANCE, unitDiscountMinor);
                    seenMask |= 32768;
                    break;
                case 16:
                    totalAmountMinor = beginStructure.decodeNullableSerializableElement(fDescriptor$iv, 16, IntSerializer.INSTANCE, totalAmountMinor);
                    seenMask |= 65536;
                    break;
                case 17:
                    modifiers = beginStructure.decodeSerializableElement(fDescriptor$iv, 17, (KSerializer) lazyArr[17].getValue(), modifiers);
                    seenMask |= 131072;
                    break;
                case 18:
                    components = beginStructure.decodeSerializableElement(fDescriptor$iv, 18, (KSerializer) lazyArr[18].getValue(), components);
                    seenMask |= 262144;
                    break;
                case 19:
                    validationIssues = beginStructure.decodeSerializableElement(fDescriptor$iv, 19, (KSerializer) lazyArr[19].getValue(), validationIssues);
                    seenMask |= 524288;
                    break;
                // Any index outside 0 to 19 is handed to SerializationErrors.unknownField, and no
                // item is built.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // Reached only after the loop sees -1; it closes the structure opened by beginStructure
        // with the same descriptor.
        beginStructure.endStructure(fDescriptor$iv);
        // Arguments follow descriptor order, with seenMask first, so ClientCartItem receives the
        // record of which elements arrived.
        return new ClientCartItem(seenMask, cartItemId, catalogEntityId, entityType, entityId, entityName, quantity, configuration,
                productVariantId, productVariantName, productUpsaleItemId, productUpsaleOfferId, picture, nutrition,
                unitPriceMinor, unitPriceBeforeDiscountMinor, unitDiscountMinor, totalAmountMinor, modifiers, components,
                validationIssues);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException for any object that is not a ClientCartItem.
        ClientCartItem value = (ClientCartItem) obj;
        SerialDescriptor fDescriptor$iv = descriptor;
        // Writes all twenty elements in index order 0 to 19. Null values go through the nullable
        // encode calls instead of being skipped here.
        CompositeEncoder writeBeginStructure = encoder.beginStructure(fDescriptor$iv);
        Lazy[] lazyArr = ClientCartItem.$childSerializers;
        writeBeginStructure.encodeStringElement(fDescriptor$iv, 0, value.cartItemId);
        writeBeginStructure.encodeIntElement(fDescriptor$iv, 1, value.catalogEntityId);
        writeBeginStructure.encodeSerializableElement(fDescriptor$iv, 2, (KSerializer) lazyArr[2].getValue(), value.entityType);
        // The int and string serializers are fetched once into locals and reused for every
        // nullable element of that type.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        writeBeginStructure.encodeNullableSerializableElement(fDescriptor$iv, 3, intSerializer, value.entityId);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        writeBeginStructure.encodeNullableSerializableElement(fDescriptor$iv, 4, stringSerializer, value.entityName);
        writeBeginStructure.encodeIntElement(fDescriptor$iv, 5, value.quantity);
        writeBeginStructure.encodeSerializableElement(fDescriptor$iv, 6, JsonObjectSerializer.INSTANCE, value.configuration);
        writeBeginStructure.encodeNullableSerializableElement(fDescriptor$iv, 7, intSerializer, value.productVariantId);
        writeBeginStructure.encodeNullableSerializableElement(fDescriptor$iv, 8, stringSerializer, value.productVariantName);
        writeBeginStructure.encodeNullableSerializableElement(fDescriptor$iv, 9, intSerializer, value.productUpsaleItemId);
        writeBeginStructure.encodeNullableSerializableElement(fDescriptor$iv, 10, stringSerializer, value.productUpsaleOfferId);
        writeBeginStructure.encodeNullableSerializableElement(fDescriptor$iv, 11, JsonObjectSerializer.INSTANCE, value.picture);
        writeBeginStructure.encodeNullableSerializableElement(fDescriptor$iv, 12, ClientCartNutritionSerializer.INSTANCE, value.nutrition);
        writeBeginStructure.encodeNullableSerializableElement(fDescriptor$iv, 13, intSerializer, value.unitPriceMinor);
        writeBeginStructure.encodeNullableSerializableElement(fDescriptor$iv, 14, intSerializer, value.unitPriceBeforeDiscountMinor);
        writeBeginStructure.encodeNullableSerializableElement(fDescriptor$iv, 15, intSerializer, value.unitDiscountMinor);
        writeBeginStructure.encodeNullableSerializableElement(fDescriptor$iv, 16, intSerializer, value.totalAmountMinor);
        // Indices 17 to 19 resolve the same lazy entries that decoding uses, so both directions
        // share one serializer per list element.
        writeBeginStructure.encodeSerializableElement(fDescriptor$iv, 17, (KSerializer) lazyArr[17].getValue(), value.modifiers);
        writeBeginStructure.encodeSerializableElement(fDescriptor$iv, 18, (KSerializer) lazyArr[18].getValue(), value.components);
        writeBeginStructure.encodeSerializableElement(fDescriptor$iv, 19, (KSerializer) lazyArr[19].getValue(), value.validationIssues);
        writeBeginStructure.endStructure(fDescriptor$iv);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Returns one serializer per element in index order. Elements that may be null are wrapped
        // with getNullable to match the decode calls: index 3 is a nullable int, while index 1 is
        // a plain int.
        Lazy[] lazyArr = ClientCartItem.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, intSerializer, (KSerializer) lazyArr[2].getValue(), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), intSerializer, JsonObjectSerializer.INSTANCE, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ClientCartNutritionSerializer.INSTANCE), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), (KSerializer) lazyArr[17].getValue(), (KSerializer) lazyArr[18].getValue(), (KSerializer) lazyArr[19].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The same static descriptor drives serialize and deserialize.
        return descriptor;
    }
}
