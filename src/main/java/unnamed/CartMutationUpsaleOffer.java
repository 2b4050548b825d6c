package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** CartMutationUpsaleOffer, as its serializer CartMutationUpsaleOfferSerializer reads and writes it. */
public final class CartMutationUpsaleOffer {
    public static final Lazy[] childSerializers;
    public final String offerId;
    public final int productUpsaleItemId;
    public final String sourceCartItemId;
    public final int sourceCatalogEntityId;
    public final int targetCatalogEntityId;
    public final TargetEntityType targetEntityType;
    public final int targetEntityId;
    public final UpsalePlacement placement;
    public final int position;
    public final UpsaleExperimentGroup experimentGroup;
    public final boolean visible;
    public final String currency;
    public final int unitPriceBeforeDiscountMinor;
    public final int unitDiscountMinor;
    public final int unitPriceMinor;
    public final List targetGroups;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(mode, () -> TargetEntityType.serializer()), null, LazyKt.lazy(mode, () -> UpsalePlacement.serializer()), null, LazyKt.lazy(mode, () -> UpsaleExperimentGroup.serializer()), null, null, null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE))};
    }

    public CartMutationUpsaleOffer(int seen, String offerId, int productUpsaleItemId, String sourceCartItemId, int sourceCatalogEntityId, int targetCatalogEntityId, TargetEntityType targetEntityType, int targetEntityId, UpsalePlacement placement, int position, UpsaleExperimentGroup experimentGroup, boolean visible, String currency, int unitPriceBeforeDiscountMinor, int unitDiscountMinor, int unitPriceMinor, List targetGroups) {
        if (65535 != (seen & 65535)) {
            SerializationErrors.throwMissingFieldException(seen, 65535, CartMutationUpsaleOfferSerializer.INSTANCE.getDescriptor());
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
        this.targetGroups = targetGroups;
    }

    public static KSerializer serializer() {
        return CartMutationUpsaleOfferSerializer.INSTANCE;
    }
}
