package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;

/** Serializer of CatalogBundleSlotChoice (com.calrorel.client.api.models.CatalogBundleSlotChoice): its 6 elements in constructor order. */
public final class CatalogBundleSlotChoiceSerializer implements GeneratedSerializer {
    public static final CatalogBundleSlotChoiceSerializer INSTANCE = new CatalogBundleSlotChoiceSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogBundleSlotChoice", INSTANCE, 6);
        generated.addElement("id", false);
        generated.addElement("product_variant_id", false);
        generated.addElement("additional_price", false);
        generated.addElement("default_quantity", false);
        generated.addElement("configuration", false);
        generated.addElement("is_available", false);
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
        int id = 0;
        int productVariantId = 0;
        CatalogPrice additionalPrice = null;
        int defaultQuantity = 0;
        CatalogModifierChoiceConfiguration configuration = null;
        boolean isAvailable = false;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.decodeIntElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    productVariantId = composite.decodeIntElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    additionalPrice = composite.decodeSerializableElement(desc, 2, CatalogPriceSerializer.INSTANCE, additionalPrice);
                    seen |= 4;
                    break;
                case 3:
                    defaultQuantity = composite.decodeIntElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    configuration = composite.decodeSerializableElement(desc, 4, CatalogModifierChoiceConfigurationSerializer.INSTANCE, configuration);
                    seen |= 16;
                    break;
                case 5:
                    isAvailable = composite.decodeBooleanElement(desc, 5);
                    seen |= 32;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new CatalogBundleSlotChoice(seen, id, productVariantId, additionalPrice, defaultQuantity, configuration, isAvailable);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CatalogBundleSlotChoice value = (CatalogBundleSlotChoice) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeIntElement(desc, 0, value.id);
        composite.encodeIntElement(desc, 1, value.productVariantId);
        composite.encodeSerializableElement(desc, 2, CatalogPriceSerializer.INSTANCE, value.additionalPrice);
        composite.encodeIntElement(desc, 3, value.defaultQuantity);
        composite.encodeSerializableElement(desc, 4, CatalogModifierChoiceConfigurationSerializer.INSTANCE, value.configuration);
        composite.encodeBooleanElement(desc, 5, value.isAvailable);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, CatalogPriceSerializer.INSTANCE, IntSerializer.INSTANCE, CatalogModifierChoiceConfigurationSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }
}
