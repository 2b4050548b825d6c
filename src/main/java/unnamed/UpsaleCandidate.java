/*
 * Value object for one upsale suggestion: the product offered, the upsale entry and offer behind
 * it, where it is placed, and its prices as long minor units. getSourceKey gives a string key for
 * the suggestion, and equals, hashCode and toString cover all eleven fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UpsaleCandidate {
    public final CatalogProduct product;
    public final UpsaleOffer upsaleItem;
    public final int sourceProductId;
    public final String sourceCartItemId;
    public final int position;
    public final UpsalePlacement placement;
    public final UpsaleOffer offer;
    public final String currency;
    public final long unitPriceBeforeDiscountMinor;
    public final long unitPriceMinor;
    public final List targetGroups;

    public UpsaleCandidate(CatalogProduct product, UpsaleOffer item, int sourceProductId, String sourceItemId, int position, UpsalePlacement placement, UpsaleOffer offer, String currency, long unitPriceBefore, long unitPrice, List targetGroups) {
        // getClass on null throws NullPointerException, so placement and currency must be
        // non-null. product, upsaleItem and targetGroups are not checked here, but equals and
        // hashCode call methods on them directly.
        placement.getClass();
        currency.getClass();
        this.product = product;
        this.upsaleItem = item;
        this.sourceProductId = sourceProductId;
        this.sourceCartItemId = sourceItemId;
        this.position = position;
        this.placement = placement;
        this.offer = offer;
        this.currency = currency;
        this.unitPriceBeforeDiscountMinor = unitPriceBefore;
        this.unitPriceMinor = unitPrice;
        this.targetGroups = targetGroups;
    }

    /**
     * An offer id wins when both the offer and its id are non-null; otherwise the fallback needs
     * non-null upsaleItem and product.
     */
    public final String getSourceKey() {
        String sourceKey = null;
        UpsaleOffer cacheEntry = this.offer;
        if (cacheEntry != null && (sourceKey = cacheEntry.getOfferId()) != null) {
            return sourceKey;
        }
        // Joins the parts with colons, for example P:12:34:56 for placement value P, source
        // product 12, upsale item 34 and product 56.
        return this.placement.value + ":" + this.sourceProductId + ":" + this.upsaleItem.getProductUpsaleItemId() + ":" + this.product.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof UpsaleCandidate) {
            UpsaleCandidate candidate = (UpsaleCandidate) other;
            // placement is compared by reference, the nullable sourceCartItemId and offer and also
            // currency go through areEqual, and both long prices must match exactly.
            if (this.product.equals(candidate.product) && this.upsaleItem.equals(candidate.upsaleItem) && this.sourceProductId == candidate.sourceProductId && Intrinsics.areEqual(this.sourceCartItemId, candidate.sourceCartItemId) && this.position == candidate.position && this.placement == candidate.placement && Intrinsics.areEqual(this.offer, candidate.offer) && Intrinsics.areEqual(this.currency, candidate.currency) && this.unitPriceBeforeDiscountMinor == candidate.unitPriceBeforeDiscountMinor && this.unitPriceMinor == candidate.unitPriceMinor && this.targetGroups.equals(candidate.targetGroups)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the same eleven fields as equals, in the same order, each step adding a field hash
        // and multiplying by 31; a null sourceCartItemId or offer adds 0.
        int result = this.product.hashCode() * 31;
        int upsaleHash = (this.upsaleItem.hashCode() + result) * 31;
        int productHash = DataClassHelpers.hashInt(this.sourceProductId, upsaleHash, 31);
        String sourceCartItemId = this.sourceCartItemId;
        int cartItemHash = (productHash + (sourceCartItemId == null ? 0 : sourceCartItemId.hashCode())) * 31;
        int positionHash = DataClassHelpers.hashInt(this.position, cartItemHash, 31);
        int placementHash = (this.placement.hashCode() + positionHash) * 31;
        UpsaleOffer offer = this.offer;
        int offerHash = (placementHash + (offer != null ? offer.hashCode() : 0)) * 31;
        int priceHash = DataClassHelpers.hashLong(DataClassHelpers.hashLong(DataClassHelpers.hashString(this.currency, offerHash, 31), this.unitPriceBeforeDiscountMinor, 31), this.unitPriceMinor, 31);
        // targetGroups is added last, without the multiply.
        return this.targetGroups.hashCode() + priceHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KioskUpsaleCandidate(product=");
        sb.append(this.product);
        sb.append(", upsaleItem=");
        sb.append(this.upsaleItem);
        sb.append(", sourceProductId=");
        sb.append(this.sourceProductId);
        sb.append(", sourceCartItemId=");
        sb.append(this.sourceCartItemId);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", placement=");
        sb.append(this.placement);
        sb.append(", offer=");
        sb.append(this.offer);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", unitPriceBeforeDiscountMinor=");
        sb.append(this.unitPriceBeforeDiscountMinor);
        DataClassHelpers.appendLong(sb, ", unitPriceMinor=", this.unitPriceMinor, ", targetGroups=");
        sb.append(this.targetGroups);
        sb.append(")");
        return sb.toString();
    }
}
