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

/** Serializer of CartBundleSlotSelection (com.calrorel.client.managers.CartBundleSlotSelection): its 12 elements in constructor order. */
public final class CartBundleSlotSelectionSerializer implements GeneratedSerializer {
    public static final CartBundleSlotSelectionSerializer INSTANCE = new CartBundleSlotSelectionSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.managers.CartBundleSlotSelection", INSTANCE, 12);
        generated.addElement("bundleSlotId", false);
        generated.addElement("bundleSlotChoiceId", false);
        generated.addElement("productId", false);
        generated.addElement("productName", false);
        generated.addElement("productImageKey", true);
        generated.addElement("productImageThumbhash", true);
        generated.addElement("productConfiguration", false);
        generated.addElement("configurationChoices", true);
        generated.addElement("productVariantName", true);
        generated.addElement("basePriceAmountMinor", true);
        generated.addElement("basePriceBeforeDiscountAmountMinor", true);
        generated.addElement("nutrition", true);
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
        Lazy[] lazies = CartBundleSlotSelection.$childSerializers;
        int bundleSlotId = 0;
        int bundleSlotChoiceId = 0;
        int productId = 0;
        String productName = null;
        String productImageKey = null;
        String productImageThumbhash = null;
        ProductCartConfiguration productConfiguration = null;
        List configurationChoices = null;
        String productVariantName = null;
        long basePriceAmountMinor = 0L;
        long basePriceBeforeDiscountAmountMinor = 0L;
        CartNutrition nutrition = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    bundleSlotId = composite.decodeIntElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    bundleSlotChoiceId = composite.decodeIntElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    productId = composite.decodeIntElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    productName = composite.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    productImageKey = composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, productImageKey);
                    seen |= 16;
                    break;
                case 5:
                    productImageThumbhash = composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, productImageThumbhash);
                    seen |= 32;
                    break;
                case 6:
                    productConfiguration = composite.decodeSerializableElement(desc, 6, ProductCartConfigurationSerializer.INSTANCE, productConfiguration);
                    seen |= 64;
                    break;
                case 7:
                    configurationChoices = composite.decodeSerializableElement(desc, 7, (KSerializer) lazies[7].getValue(), configurationChoices);
                    seen |= 128;
                    break;
                case 8:
                    productVariantName = composite.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, productVariantName);
                    seen |= 256;
                    break;
                case 9:
                    basePriceAmountMinor = composite.decodeLongElement(desc, 9);
                    seen |= 512;
                    break;
                case 10:
                    basePriceBeforeDiscountAmountMinor = composite.decodeLongElement(desc, 10);
                    seen |= 1024;
                    break;
                case 11:
                    nutrition = composite.decodeNullableSerializableElement(desc, 11, CartNutritionSerializer.INSTANCE, nutrition);
                    seen |= 2048;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new CartBundleSlotSelection(seen, bundleSlotId, bundleSlotChoiceId, productId, productName, productImageKey, productImageThumbhash, productConfiguration, configurationChoices, productVariantName, basePriceAmountMinor, basePriceBeforeDiscountAmountMinor, nutrition);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CartBundleSlotSelection value = (CartBundleSlotSelection) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = CartBundleSlotSelection.$childSerializers;
        composite.encodeIntElement(desc, 0, value.bundleSlotId);
        composite.encodeIntElement(desc, 1, value.bundleSlotChoiceId);
        composite.encodeIntElement(desc, 2, value.productId);
        composite.encodeStringElement(desc, 3, value.productName);
        if (composite.shouldEncodeElementDefault(desc, 4) || value.productImageKey != null) {
            composite.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.productImageKey);
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || value.productImageThumbhash != null) {
            composite.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.productImageThumbhash);
        }
        composite.encodeSerializableElement(desc, 6, ProductCartConfigurationSerializer.INSTANCE, value.productConfiguration);
        if (composite.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(value.configurationChoices, CollectionsKt.emptyList())) {
            composite.encodeSerializableElement(desc, 7, (KSerializer) lazies[7].getValue(), value.configurationChoices);
        }
        if (composite.shouldEncodeElementDefault(desc, 8) || value.productVariantName != null) {
            composite.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, value.productVariantName);
        }
        if (composite.shouldEncodeElementDefault(desc, 9) || value.basePriceAmountMinor != 0) {
            composite.encodeLongElement(desc, 9, value.basePriceAmountMinor);
        }
        if (composite.shouldEncodeElementDefault(desc, 10) || value.basePriceBeforeDiscountAmountMinor != 0) {
            composite.encodeLongElement(desc, 10, value.basePriceBeforeDiscountAmountMinor);
        }
        if (composite.shouldEncodeElementDefault(desc, 11) || value.nutrition != null) {
            composite.encodeNullableSerializableElement(desc, 11, CartNutritionSerializer.INSTANCE, value.nutrition);
        }
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = CartBundleSlotSelection.$childSerializers;
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), ProductCartConfigurationSerializer.INSTANCE, (KSerializer) lazies[7].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(CartNutritionSerializer.INSTANCE)};
    }
}
