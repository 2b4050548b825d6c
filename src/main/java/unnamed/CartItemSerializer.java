package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

/** Serializer of CartItem (com.calrorel.client.managers.CartItem): its 21 elements in constructor order. */
public final class CartItemSerializer implements GeneratedSerializer {
    public static final CartItemSerializer INSTANCE = new CartItemSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.managers.CartItem", INSTANCE, 21);
        generated.addElement("id", false);
        generated.addElement("productId", true);
        generated.addElement("productName", true);
        generated.addElement("productImageKey", true);
        generated.addElement("productImageThumbhash", true);
        generated.addElement("productConfiguration", true);
        generated.addElement("configurationChoices", true);
        generated.addElement("quantity", false);
        generated.addElement("totalAmountMinor", false);
        generated.addElement("productVariantName", true);
        generated.addElement("productVariantPriceAmountMinor", true);
        generated.addElement("basePriceAmountMinor", true);
        generated.addElement("basePriceBeforeDiscountAmountMinor", true);
        generated.addElement("productUpsaleItemId", true);
        generated.addElement("productUpsaleOfferId", true);
        generated.addElement("nutrition", true);
        generated.addElement("entityType", true);
        generated.addElement("entityId", true);
        generated.addElement("bundleId", true);
        generated.addElement("bundleConfiguration", true);
        generated.addElement("bundleSlotSelections", true);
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
        Lazy[] lazies = CartItem.childSerializers;
        String id = null;
        int productId = 0;
        String productName = null;
        String productImageKey = null;
        String productImageThumbhash = null;
        ProductCartConfiguration productConfiguration = null;
        List configurationChoices = null;
        int quantity = 0;
        long totalAmountMinor = 0L;
        String productVariantName = null;
        long productVariantPriceAmountMinor = 0L;
        long basePriceAmountMinor = 0L;
        long basePriceBeforeDiscountAmountMinor = 0L;
        Integer productUpsaleItemId = null;
        String productUpsaleOfferId = null;
        CartNutrition nutrition = null;
        String entityType = null;
        int entityId = 0;
        Integer bundleId = null;
        BundleCartConfiguration bundleConfiguration = null;
        List bundleSlotSelections = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    productId = composite.decodeIntElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    productName = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    productImageKey = composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, productImageKey);
                    seen |= 8;
                    break;
                case 4:
                    productImageThumbhash = composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, productImageThumbhash);
                    seen |= 16;
                    break;
                case 5:
                    productConfiguration = composite.decodeNullableSerializableElement(desc, 5, ProductCartConfigurationSerializer.INSTANCE, productConfiguration);
                    seen |= 32;
                    break;
                case 6:
                    configurationChoices = composite.decodeSerializableElement(desc, 6, (KSerializer) lazies[6].getValue(), configurationChoices);
                    seen |= 64;
                    break;
                case 7:
                    quantity = composite.decodeIntElement(desc, 7);
                    seen |= 128;
                    break;
                case 8:
                    totalAmountMinor = composite.decodeLongElement(desc, 8);
                    seen |= 256;
                    break;
                case 9:
                    productVariantName = composite.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, productVariantName);
                    seen |= 512;
                    break;
                case 10:
                    productVariantPriceAmountMinor = composite.decodeLongElement(desc, 10);
                    seen |= 1024;
                    break;
                case 11:
                    basePriceAmountMinor = composite.decodeLongElement(desc, 11);
                    seen |= 2048;
                    break;
                case 12:
                    basePriceBeforeDiscountAmountMinor = composite.decodeLongElement(desc, 12);
                    seen |= 4096;
                    break;
                case 13:
                    productUpsaleItemId = composite.decodeNullableSerializableElement(desc, 13, IntSerializer.INSTANCE, productUpsaleItemId);
                    seen |= 8192;
                    break;
                case 14:
                    productUpsaleOfferId = composite.decodeNullableSerializableElement(desc, 14, StringSerializer.INSTANCE, productUpsaleOfferId);
                    seen |= 16384;
                    break;
                case 15:
                    nutrition = composite.decodeNullableSerializableElement(desc, 15, CartNutritionSerializer.INSTANCE, nutrition);
                    seen |= 32768;
                    break;
                case 16:
                    entityType = composite.decodeStringElement(desc, 16);
                    seen |= 65536;
                    break;
                case 17:
                    entityId = composite.decodeIntElement(desc, 17);
                    seen |= 131072;
                    break;
                case 18:
                    bundleId = composite.decodeNullableSerializableElement(desc, 18, IntSerializer.INSTANCE, bundleId);
                    seen |= 262144;
                    break;
                case 19:
                    bundleConfiguration = composite.decodeNullableSerializableElement(desc, 19, BundleCartConfigurationSerializer.INSTANCE, bundleConfiguration);
                    seen |= 524288;
                    break;
                case 20:
                    bundleSlotSelections = composite.decodeSerializableElement(desc, 20, (KSerializer) lazies[20].getValue(), bundleSlotSelections);
                    seen |= 1048576;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new CartItem(seen, id, productId, productName, productImageKey, productImageThumbhash, productConfiguration, configurationChoices, quantity, totalAmountMinor, productVariantName, productVariantPriceAmountMinor, basePriceAmountMinor, basePriceBeforeDiscountAmountMinor, productUpsaleItemId, productUpsaleOfferId, nutrition, entityType, entityId, bundleId, bundleConfiguration, bundleSlotSelections);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CartItem value = (CartItem) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = CartItem.childSerializers;
        composite.encodeStringElement(desc, 0, value.id);
        if (composite.shouldEncodeElementDefault(desc, 1) || value.productId != 0) {
            composite.encodeIntElement(desc, 1, value.productId);
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.productName, "")) {
            composite.encodeStringElement(desc, 2, value.productName);
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.productImageKey != null) {
            composite.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.productImageKey);
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || value.productImageThumbhash != null) {
            composite.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.productImageThumbhash);
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || value.productConfiguration != null) {
            composite.encodeNullableSerializableElement(desc, 5, ProductCartConfigurationSerializer.INSTANCE, value.productConfiguration);
        }
        if (composite.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(value.configurationChoices, CollectionsKt.emptyList())) {
            composite.encodeSerializableElement(desc, 6, (KSerializer) lazies[6].getValue(), value.configurationChoices);
        }
        composite.encodeIntElement(desc, 7, value.quantity);
        composite.encodeLongElement(desc, 8, value.totalAmountMinor);
        if (composite.shouldEncodeElementDefault(desc, 9) || value.productVariantName != null) {
            composite.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, value.productVariantName);
        }
        composite.encodeLongElement(desc, 10, value.productVariantPriceAmountMinor);
        if (composite.shouldEncodeElementDefault(desc, 11) || value.basePriceAmountMinor != 0L) {
            composite.encodeLongElement(desc, 11, value.basePriceAmountMinor);
        }
        if (composite.shouldEncodeElementDefault(desc, 12) || value.basePriceBeforeDiscountAmountMinor != 0L) {
            composite.encodeLongElement(desc, 12, value.basePriceBeforeDiscountAmountMinor);
        }
        if (composite.shouldEncodeElementDefault(desc, 13) || value.productUpsaleItemId != null) {
            composite.encodeNullableSerializableElement(desc, 13, IntSerializer.INSTANCE, value.productUpsaleItemId);
        }
        if (composite.shouldEncodeElementDefault(desc, 14) || value.productUpsaleOfferId != null) {
            composite.encodeNullableSerializableElement(desc, 14, StringSerializer.INSTANCE, value.productUpsaleOfferId);
        }
        if (composite.shouldEncodeElementDefault(desc, 15) || value.nutrition != null) {
            composite.encodeNullableSerializableElement(desc, 15, CartNutritionSerializer.INSTANCE, value.nutrition);
        }
        if (composite.shouldEncodeElementDefault(desc, 16) || !Intrinsics.areEqual(value.entityType, "product")) {
            composite.encodeStringElement(desc, 16, value.entityType);
        }
        if (composite.shouldEncodeElementDefault(desc, 17) || value.entityId != value.productId) {
            composite.encodeIntElement(desc, 17, value.entityId);
        }
        if (composite.shouldEncodeElementDefault(desc, 18) || value.bundleId != null) {
            composite.encodeNullableSerializableElement(desc, 18, IntSerializer.INSTANCE, value.bundleId);
        }
        if (composite.shouldEncodeElementDefault(desc, 19) || value.bundleConfiguration != null) {
            composite.encodeNullableSerializableElement(desc, 19, BundleCartConfigurationSerializer.INSTANCE, value.bundleConfiguration);
        }
        if (composite.shouldEncodeElementDefault(desc, 20) || !Intrinsics.areEqual(value.bundleSlotSelections, CollectionsKt.emptyList())) {
            composite.encodeSerializableElement(desc, 20, (KSerializer) lazies[20].getValue(), value.bundleSlotSelections);
        }
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = CartItem.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ProductCartConfigurationSerializer.INSTANCE), (KSerializer) lazies[6].getValue(), IntSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(CartNutritionSerializer.INSTANCE), StringSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BundleCartConfigurationSerializer.INSTANCE), (KSerializer) lazies[20].getValue()};
    }
}
