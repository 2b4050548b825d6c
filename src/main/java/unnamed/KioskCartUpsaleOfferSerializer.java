package unnamed;

/**
 * Serializer for UpsaleOfferDto. The element order in the descriptor fixes the index (0–14) that
 * a, c and d all use for each field, so reordering one place without the others mismatches fields.
 */
public final class KioskCartUpsaleOfferSerializer implements o42 {

    public static final KioskCartUpsaleOfferSerializer instance;

    private static final rf6 descriptor;

    static {
        KioskCartUpsaleOfferSerializer serializer = new KioskCartUpsaleOfferSerializer();
        instance = serializer;
        // The 15 passed here must equal the number of l calls below. The first name given to l is
        // index 0, the last is index 14.
        z85 generated = new z85("com.calrorel.client.api.models.KioskCartUpsaleOffer", serializer, 15);
        generated.l("offer_id", false);
        generated.l("product_upsale_item_id", false);
        generated.l("source_cart_item_id", false);
        generated.l("source_catalog_entity_id", false);
        generated.l("target_catalog_entity_id", false);
        generated.l("target_entity_type", false);
        generated.l("target_entity_id", false);
        generated.l("placement", false);
        generated.l("position", false);
        generated.l("experiment_group", false);
        generated.l("visible", false);
        generated.l("currency", false);
        generated.l("unit_price_before_discount_minor", false);
        generated.l("unit_discount_minor", false);
        generated.l("unit_price_minor", false);
        descriptor = generated;
    }

    @Override
    public final Object a(y71 decoder) {
        rf6 descriptor = KioskCartUpsaleOfferSerializer.descriptor;
        zx0 composite = decoder.c(descriptor);
        z24[] childSerializers = UpsaleOfferDto.childSerializers;
        // Bit n is set once index n has been read: offer_id sets 1, position (index 8) sets 256,
        // unit_price_minor (index 14) sets 16384. A payload with every field yields 32767. The
        // constructor receives the mask to learn which fields actually arrived.
        int mask = 0;
        boolean reading = true;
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
            // The decoder returns element indices in whatever order the input supplies them, and
            // returns -1 when the object ends.
            int index = composite.i(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    offerId = composite.n(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    productUpsaleItemId = composite.s(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    sourceCartItemId = composite.n(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    sourceCatalogEntityId = composite.s(descriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    targetCatalogEntityId = composite.s(descriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    // The previous value is handed back to r, so a repeated key is decoded with
                    // the earlier result available.
                    targetEntityType = (ItemKind) composite.r(descriptor, 5, (rs2) childSerializers[5].getValue(), targetEntityType);
                    mask |= 32;
                    break;
                case 6:
                    targetEntityId = composite.s(descriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    placement = (UpsalePlacement) composite.r(descriptor, 7, (rs2) childSerializers[7].getValue(), placement);
                    mask |= 128;
                    break;
                case 8:
                    position = composite.s(descriptor, 8);
                    mask |= 256;
                    break;
                case 9:
                    experimentGroup = (UpsaleExperimentGroup) composite.r(descriptor, 9, (rs2) childSerializers[9].getValue(), experimentGroup);
                    mask |= 512;
                    break;
                case 10:
                    visible = composite.y(descriptor, 10);
                    mask |= 1024;
                    break;
                case 11:
                    currency = composite.n(descriptor, 11);
                    mask |= 2048;
                    break;
                case 12:
                    unitPriceBeforeDiscountMinor = composite.s(descriptor, 12);
                    mask |= 4096;
                    break;
                case 13:
                    unitDiscountMinor = composite.s(descriptor, 13);
                    mask |= 8192;
                    break;
                case 14:
                    unitPriceMinor = composite.s(descriptor, 14);
                    mask |= 16384;
                    break;
                default:
                    // Any index outside 0–14 goes to throwUnknownField, and no DTO is built from a
                    // partial read.
                    SwitchAdapter.throwUnknownField(index);
                    return null;
            }
        }

        // The structure is closed before the DTO is built, so the decoder sees the whole object
        // consumed.
        composite.b(descriptor);
        return new UpsaleOfferDto(mask, offerId, productUpsaleItemId, sourceCartItemId, sourceCatalogEntityId, targetCatalogEntityId, targetEntityType, targetEntityId, placement, position, experimentGroup, visible, currency, unitPriceBeforeDiscountMinor, unitDiscountMinor, unitPriceMinor);
    }

    @Override
    public final void c(zn1 encoder, Object value) {
        UpsaleOfferDto offer = (UpsaleOfferDto) value;
        rf6 descriptor = KioskCartUpsaleOfferSerializer.descriptor;
        ay0 output = encoder.c(descriptor);
        output.x(descriptor, 0, offer.offerId);
        output.w(1, offer.productUpsaleItemId, descriptor);
        output.x(descriptor, 2, offer.sourceCartItemId);
        output.w(3, offer.sourceCatalogEntityId, descriptor);
        output.w(4, offer.targetCatalogEntityId, descriptor);
        // Entries 5, 7 and 9 are looked up lazily through getValue, both here and in a.
        z24[] childSerializers = UpsaleOfferDto.childSerializers;
        output.o(descriptor, 5, (rs2) childSerializers[5].getValue(), offer.targetEntityType);
        output.w(6, offer.targetEntityId, descriptor);
        output.o(descriptor, 7, (rs2) childSerializers[7].getValue(), offer.placement);
        output.w(8, offer.position, descriptor);
        output.o(descriptor, 9, (rs2) childSerializers[9].getValue(), offer.experimentGroup);
        output.n(descriptor, 10, offer.visible);
        output.x(descriptor, 11, offer.currency);
        output.w(12, offer.unitPriceBeforeDiscountMinor, descriptor);
        output.w(13, offer.unitDiscountMinor, descriptor);
        output.w(14, offer.unitPriceMinor, descriptor);
        output.b(descriptor);
    }

    @Override
    public final rs2[] d() {
        z24[] childSerializers = UpsaleOfferDto.childSerializers;
        return new rs2[]{tq6.a, km2.a, tq6.a, km2.a, km2.a, (rs2) childSerializers[5].getValue(), km2.a, (rs2) childSerializers[7].getValue(), km2.a, (rs2) childSerializers[9].getValue(), ct.a, tq6.a, km2.a, km2.a, km2.a};
    }

    @Override
    public final rf6 e() {
        return descriptor;
    }
}
