package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** KioskCartUpsaleOffer, as its serializer KioskCartUpsaleOfferSerializer reads and writes it. */
public final class KioskCartUpsaleOffer {
    public static final Lazy[] childSerializers;
    public final String offerId;
    public final int productUpsaleItemId;
    public final String sourceCartItemId;
    public final int sourceCatalogEntityId;
    public final int targetCatalogEntityId;
    public final ItemKind targetEntityType;
    public final int targetEntityId;
    public final UpsalePlacement placement;
    public final int position;
    public final UpsaleExperimentGroup experimentGroup;
    public final boolean visible;
    public final String currency;
    public final int unitPriceBeforeDiscountMinor;
    public final int unitDiscountMinor;
    public final int unitPriceMinor;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(mode, () -> ItemKind.Companion.serializer()), null, LazyKt.lazy(mode, () -> UpsalePlacement.serializer()), null, LazyKt.lazy(mode, () -> UpsaleExperimentGroup.serializer()), null, null, null, null, null};
    }

    public KioskCartUpsaleOffer(int seen, String offerId, int productUpsaleItemId, String sourceCartItemId, int sourceCatalogEntityId, int targetCatalogEntityId, ItemKind targetEntityType, int targetEntityId, UpsalePlacement placement, int position, UpsaleExperimentGroup experimentGroup, boolean visible, String currency, int unitPriceBeforeDiscountMinor, int unitDiscountMinor, int unitPriceMinor) {
        if (32767 != (seen & 32767)) {
            SerializationErrors.throwMissingFieldException(seen, 32767, KioskCartUpsaleOfferSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.offerId = offerId;
        this.productUpsaleItemId = productUpsaleItemId;
        this.sourceCartItemId = sourceCartItemId;
        this.sourceCatalogEntityId = sourceCatalogEntityId;
        this.targetCatalogEntityId = targetCatalogEntityId;
        this.targetEntityType = targetEntityType;
        this.targetEntityId = targetEntityId;
        this.placement = placement;
        this.position = position;
        this.experimentGroup = experimentGroup;
        this.visible = visible;
        this.currency = currency;
        this.unitPriceBeforeDiscountMinor = unitPriceBeforeDiscountMinor;
        this.unitDiscountMinor = unitDiscountMinor;
        this.unitPriceMinor = unitPriceMinor;
    }

    public static KSerializer serializer() {
        return KioskCartUpsaleOfferSerializer.INSTANCE;
    }
}
