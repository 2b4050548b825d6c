/*
 * Reads and writes KioskCartUpsaleOffer values with kotlinx.serialization, using a fixed
 * 15-element descriptor whose element indices tie both directions together. deserialize loops over
 * the element indices the decoder reports, decodes each into a local, and records which ones
 * arrived in a bit mask passed to the model's constructor. serialize writes all 15 elements in
 * index order. Elements 5, 7 and 9 use serializers taken from the model's lazy childSerializers
 * array, and childSerializers() exposes them in the same positions.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class KioskCartUpsaleOfferSerializer implements GeneratedSerializer {

    /**
     * Shared singleton, created first in the static block so the descriptor can reference it.
     */
    public static final KioskCartUpsaleOfferSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        KioskCartUpsaleOfferSerializer serializer = new KioskCartUpsaleOfferSerializer();
        INSTANCE = serializer;
        // The element order here defines the indices used by every decode and encode call below,
        // so adding or reordering an element means changing all three methods together.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.KioskCartUpsaleOffer", serializer, 15);
        // The false flag marks each element as not optional in the descriptor.
        generated.addElement("offer_id", false);
        generated.addElement("product_upsale_item_id", false);
        generated.addElement("source_cart_item_id", false);
        generated.addElement("source_catalog_entity_id", false);
        generated.addElement("target_catalog_entity_id", false);
        generated.addElement("target_entity_type", false);
        generated.addElement("target_entity_id", false);
        generated.addElement("placement", false);
        generated.addElement("position", false);
        generated.addElement("experiment_group", false);
        generated.addElement("visible", false);
        generated.addElement("currency", false);
        generated.addElement("unit_price_before_discount_minor", false);
        generated.addElement("unit_discount_minor", false);
        generated.addElement("unit_price_minor", false);
        descriptor = generated;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = KioskCartUpsaleOfferSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Only indices 5, 7 and 9 are read from this array; getValue() resolves the lazy
        // serializer on first use.
        Lazy[] childSerializers = KioskCartUpsaleOffer.childSerializers;
        // Bit i is set when element i has been decoded; for example, reading only offer_id and
        // visible gives 1 | 1024 = 1025.
        int mask = 0;
        boolean reading = true;
        // Locals start at null, 0 or false and keep that value if the input never supplies the
        // element; the mask tells the constructor which ones were actually read.
        String offerId = null;
        int productUpsaleItemId = 0;
        String sourceCartItemId = null;
        int sourceCatalogEntityId = 0;
        int targetCatalogEntityId = 0;
        ItemKind targetEntityType = null;
        int targetEntityId = 0;
        UpsalePlacement placement = null;
        int position = 0;
        UpsaleExperimentGroup experimentGroup = null;
        boolean visible = false;
        String currency = null;
        int unitPriceBeforeDiscountMinor = 0;
        int unitDiscountMinor = 0;
        int unitPriceMinor = 0;

        while (reading) {
            // The decoder chooses the order, so elements may arrive in any sequence; each case
            // stores its value by index, not by position in the input.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, the end-of-structure signal that stops the
                // loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    offerId = composite.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    productUpsaleItemId = composite.decodeIntElement(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    sourceCartItemId = composite.decodeStringElement(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    sourceCatalogEntityId = composite.decodeIntElement(descriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    targetCatalogEntityId = composite.decodeIntElement(descriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    // The current local is passed as the previous value, so if the element
                    // repeats, the child serializer receives the earlier result.
                    targetEntityType = composite.decodeSerializableElement(descriptor, 5, (KSerializer) childSerializers[5].getValue(), targetEntityType);
                    mask |= 32;
                    break;
                case 6:
                    targetEntityId = composite.decodeIntElement(descriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    placement = composite.decodeSerializableElement(descriptor, 7, (KSerializer) childSerializers[7].getValue(), placement);
                    mask |= 128;
                    break;
                case 8:
                    position = composite.decodeIntElement(descriptor, 8);
                    mask |= 256;
                    break;
                case 9:
                    experimentGroup = composite.decodeSerializableElement(descriptor, 9, (KSerializer) childSerializers[9].getValue(), experimentGroup);
                    mask |= 512;
                    break;
                case 10:
                    visible = composite.decodeBooleanElement(descriptor, 10);
                    mask |= 1024;
                    break;
                case 11:
                    currency = composite.decodeStringElement(descriptor, 11);
                    mask |= 2048;
                    break;
                case 12:
                    unitPriceBeforeDiscountMinor = composite.decodeIntElement(descriptor, 12);
                    mask |= 4096;
                    break;
                case 13:
                    unitDiscountMinor = composite.decodeIntElement(descriptor, 13);
                    mask |= 8192;
                    break;
                case 14:
                    unitPriceMinor = composite.decodeIntElement(descriptor, 14);
                    mask |= 16384;
                    break;
                // Any index outside 0..14 is handed to SerializationErrors.unknownField; the null
                // return is reached only if that call returns normally.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }

        // endStructure must follow the loop so the decoder can finish the structure before the
        // object is built.
        composite.endStructure(descriptor);
        // Arguments follow descriptor order, with the mask first; a mask of 32767 means all 15
        // bits are set.
        return new KioskCartUpsaleOffer(mask, offerId, productUpsaleItemId, sourceCartItemId, sourceCatalogEntityId, targetCatalogEntityId, targetEntityType, targetEntityId, placement, position, experimentGroup, visible, currency, unitPriceBeforeDiscountMinor, unitDiscountMinor, unitPriceMinor);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast fails with ClassCastException for any other type.
        KioskCartUpsaleOffer offer = (KioskCartUpsaleOffer) value;
        SerialDescriptor descriptor = KioskCartUpsaleOfferSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Every element is written in index order 0 to 14, with no check for default values, so
        // the output always carries all 15 fields.
        output.encodeStringElement(descriptor, 0, offer.offerId);
        output.encodeIntElement(descriptor, 1, offer.productUpsaleItemId);
        output.encodeStringElement(descriptor, 2, offer.sourceCartItemId);
        output.encodeIntElement(descriptor, 3, offer.sourceCatalogEntityId);
        output.encodeIntElement(descriptor, 4, offer.targetCatalogEntityId);
        Lazy[] childSerializers = KioskCartUpsaleOffer.childSerializers;
        output.encodeSerializableElement(descriptor, 5, (KSerializer) childSerializers[5].getValue(), offer.targetEntityType);
        output.encodeIntElement(descriptor, 6, offer.targetEntityId);
        output.encodeSerializableElement(descriptor, 7, (KSerializer) childSerializers[7].getValue(), offer.placement);
        output.encodeIntElement(descriptor, 8, offer.position);
        output.encodeSerializableElement(descriptor, 9, (KSerializer) childSerializers[9].getValue(), offer.experimentGroup);
        output.encodeBooleanElement(descriptor, 10, offer.visible);
        output.encodeStringElement(descriptor, 11, offer.currency);
        output.encodeIntElement(descriptor, 12, offer.unitPriceBeforeDiscountMinor);
        output.encodeIntElement(descriptor, 13, offer.unitDiscountMinor);
        output.encodeIntElement(descriptor, 14, offer.unitPriceMinor);
        output.endStructure(descriptor);
    }

    /**
     * The order must match the descriptor: strings at 0, 2 and 11, the boolean at 10, ints
     * elsewhere, and the model's lazy serializers at 5, 7 and 9.
     */
    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = KioskCartUpsaleOffer.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) childSerializers[5].getValue(), IntSerializer.INSTANCE, (KSerializer) childSerializers[7].getValue(), IntSerializer.INSTANCE, (KSerializer) childSerializers[9].getValue(), BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the single descriptor built in the static block.
        return descriptor;
    }
}
