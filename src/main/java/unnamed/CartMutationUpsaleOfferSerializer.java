/*
 * Encodes and decodes CartMutationUpsaleOffer through a descriptor of sixteen named properties,
 * which are fixed to indexes 0 to 15 by their order. The static block builds that descriptor once
 * and shares it. d lists the element serializers by index, a reads elements until the end marker
 * while recording which were seen, and c writes every field in index order. The enum and list
 * properties take their serializers from the offer's lazy childSerializers array, so the positions
 * in d, a, c and that array must stay aligned.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class CartMutationUpsaleOfferSerializer implements GeneratedSerializer {

    public static final CartMutationUpsaleOfferSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CartMutationUpsaleOfferSerializer cartMutationUpsaleOfferSerializer = new CartMutationUpsaleOfferSerializer();
        INSTANCE = cartMutationUpsaleOfferSerializer;
        // The arguments are the serial name, this serializer and an element count of 16, which
        // must equal the number of l calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CartMutationUpsaleOffer", cartMutationUpsaleOfferSerializer, 16);
        // Each l call appends the next element name, so the order of these lines sets each
        // property's index; any reordering changes the index used in a and c.
        pluginGeneratedSerialDescriptor.addElement("offer_id", false);
        pluginGeneratedSerialDescriptor.addElement("product_upsale_item_id", false);
        pluginGeneratedSerialDescriptor.addElement("source_cart_item_id", false);
        pluginGeneratedSerialDescriptor.addElement("source_catalog_entity_id", false);
        pluginGeneratedSerialDescriptor.addElement("target_catalog_entity_id", false);
        pluginGeneratedSerialDescriptor.addElement("target_entity_type", false);
        pluginGeneratedSerialDescriptor.addElement("target_entity_id", false);
        pluginGeneratedSerialDescriptor.addElement("placement", false);
        pluginGeneratedSerialDescriptor.addElement("position", false);
        pluginGeneratedSerialDescriptor.addElement("experiment_group", false);
        pluginGeneratedSerialDescriptor.addElement("visible", false);
        pluginGeneratedSerialDescriptor.addElement("currency", false);
        pluginGeneratedSerialDescriptor.addElement("unit_price_before_discount_minor", false);
        pluginGeneratedSerialDescriptor.addElement("unit_discount_minor", false);
        pluginGeneratedSerialDescriptor.addElement("unit_price_minor", false);
        pluginGeneratedSerialDescriptor.addElement("target_groups", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Lazy entries are read only at indexes 5, 7, 9 and 15. The other slots use the shared
        // primitive serializers: StringSerializer for the strings, IntSerializer for the ints and
        // BooleanSerializer for the boolean at 10.
        Lazy[] lazySerializers = CartMutationUpsaleOffer.childSerializers;
        Object[] serializers = new KSerializer[16];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[1] = intSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = intSerializer;
        serializers[4] = intSerializer;
        // Calling getValue forces each lazy serializer, so building this array initializes all
        // four of them.
        serializers[5] = lazySerializers[5].getValue();
        serializers[6] = intSerializer;
        serializers[7] = lazySerializers[7].getValue();
        serializers[8] = intSerializer;
        serializers[9] = lazySerializers[9].getValue();
        serializers[10] = BooleanSerializer.INSTANCE;
        serializers[11] = stringSerializer;
        serializers[12] = intSerializer;
        serializers[13] = intSerializer;
        serializers[14] = intSerializer;
        serializers[15] = lazySerializers[15].getValue();
        return (KSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Opening the structure with decoder.c must be paired with input.b after the loop ends.
        SerialDescriptor descriptor = CartMutationUpsaleOfferSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = CartMutationUpsaleOffer.childSerializers;
        List targetGroups = null;
        UpsaleExperimentGroup experimentGroup = null;
        boolean reading = true;
        UpsalePlacement placement = null;
        // Reading index i sets bit i. For example, reading only offer_id and position yields 1 |
        // 256 = 257.
        int seenFields = 0;
        String offerId = null;
        int productUpsaleItemId = 0;
        String sourceCartItemId = null;
        int sourceCatalogEntityId = 0;
        int targetCatalogEntityId = 0;
        TargetEntityType targetEntityType = null;
        int targetEntityId = 0;
        int position = 0;
        boolean visible = false;
        String currency = null;
        int unitPriceBeforeDiscountMinor = 0;
        int unitDiscountMinor = 0;
        int unitPriceMinor = 0;
        // input.i returns the next element index, or -1 when the structure ends. The switch
        // accepts the indexes in any order, and a repeated index simply overwrites the earlier
        // value.
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    offerId = input.decodeStringElement(descriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    productUpsaleItemId = input.decodeIntElement(descriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    sourceCartItemId = input.decodeStringElement(descriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    sourceCatalogEntityId = input.decodeIntElement(descriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    targetCatalogEntityId = input.decodeIntElement(descriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    // The value read so far is passed as the last argument; it is null on a first
                    // read.
                    targetEntityType = input.decodeSerializableElement(descriptor, 5, (KSerializer) lazySerializers[5].getValue(), targetEntityType);
                    seenFields |= 32;
                    break;
                case 6:
                    targetEntityId = input.decodeIntElement(descriptor, 6);
                    seenFields |= 64;
                    break;
                case 7:
                    placement = input.decodeSerializableElement(descriptor, 7, (KSerializer) lazySerializers[7].getValue(), placement);
                    seenFields |= 128;
                    break;
                case 8:
                    position = input.decodeIntElement(descriptor, 8);
                    seenFields |= 256;
                    break;
                case 9:
                    experimentGroup = input.decodeSerializableElement(descriptor, 9, (KSerializer) lazySerializers[9].getValue(), experimentGroup);
                    seenFields |= 512;
                    break;
                case 10:
                    visible = input.decodeBooleanElement(descriptor, 10);
                    seenFields |= 1024;
                    break;
                case 11:
                    currency = input.decodeStringElement(descriptor, 11);
                    seenFields |= 2048;
                    break;
                case 12:
                    unitPriceBeforeDiscountMinor = input.decodeIntElement(descriptor, 12);
                    seenFields |= 4096;
                    break;
                case 13:
                    unitDiscountMinor = input.decodeIntElement(descriptor, 13);
                    seenFields |= 8192;
                    break;
                case 14:
                    unitPriceMinor = input.decodeIntElement(descriptor, 14);
                    seenFields |= 16384;
                    break;
                case 15:
                    targetGroups = input.decodeSerializableElement(descriptor, 15, (KSerializer) lazySerializers[15].getValue(), targetGroups);
                    seenFields |= 32768;
                    break;
                // Any index outside -1..15 goes to unknownField, and no offer is built.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // Unread properties reach the constructor with their initial values (null, 0 or false),
        // together with the mask that tells which ones were read.
        input.endStructure(descriptor);
        return new CartMutationUpsaleOffer(seenFields, offerId, productUpsaleItemId, sourceCartItemId, sourceCatalogEntityId, targetCatalogEntityId, targetEntityType, targetEntityId, placement, position, experimentGroup, visible, currency, unitPriceBeforeDiscountMinor, unitDiscountMinor, unitPriceMinor, targetGroups);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // getClass throws NullPointerException for a null value before the output is opened.
        CartMutationUpsaleOffer offer = (CartMutationUpsaleOffer) value;
        offer.getClass();
        SerialDescriptor descriptor = CartMutationUpsaleOfferSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] lazySerializers = CartMutationUpsaleOffer.childSerializers;
        // Writes all sixteen elements unconditionally in index order: x for strings, w for ints
        // (index first), o with the lazy serializer for enums and the list, and n for the boolean.
        output.encodeStringElement(descriptor, 0, offer.offerId);
        output.encodeIntElement(descriptor, 1, offer.productUpsaleItemId);
        output.encodeStringElement(descriptor, 2, offer.sourceCartItemId);
        output.encodeIntElement(descriptor, 3, offer.sourceCatalogEntityId);
        output.encodeIntElement(descriptor, 4, offer.targetCatalogEntityId);
        output.encodeSerializableElement(descriptor, 5, (KSerializer) lazySerializers[5].getValue(), offer.targetEntityType);
        output.encodeIntElement(descriptor, 6, offer.targetEntityId);
        output.encodeSerializableElement(descriptor, 7, (KSerializer) lazySerializers[7].getValue(), offer.placement);
        output.encodeIntElement(descriptor, 8, offer.position);
        output.encodeSerializableElement(descriptor, 9, (KSerializer) lazySerializers[9].getValue(), offer.experimentGroup);
        output.encodeBooleanElement(descriptor, 10, offer.visible);
        output.encodeStringElement(descriptor, 11, offer.currency);
        output.encodeIntElement(descriptor, 12, offer.unitPriceBeforeDiscountMinor);
        output.encodeIntElement(descriptor, 13, offer.unitDiscountMinor);
        output.encodeIntElement(descriptor, 14, offer.unitPriceMinor);
        output.encodeSerializableElement(descriptor, 15, (KSerializer) lazySerializers[15].getValue(), offer.targetGroups);
        // Closing the composite after the last element completes the encoded object.
        output.endStructure(descriptor);
    }
}
