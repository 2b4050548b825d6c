/*
 * Immutable serializable value for one choice in a bundle slot, with equality, hashing and text
 * built over all six fields in declaration order.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CatalogBundleSlotChoice {
    public static final CatalogBundleSlotChoiceCompanion Companion = new CatalogBundleSlotChoiceCompanion();

    public final int id;
    public final int productVariantId;
    public final CatalogPrice additionalPrice;
    public final int defaultQuantity;
    public final CatalogModifierChoiceConfiguration configuration;
    public final boolean isAvailable;

    /**
     * The first argument is a bitmask of the values that were supplied. 63 covers the six low
     * bits, so every field is required. A mask of 31 lacks the top bit, and construction then ends
     * in an exception instead of returning an object.
     */
    public CatalogBundleSlotChoice(int i, int i2, int i3, CatalogPrice price, int i4, CatalogModifierChoiceConfiguration configuration, boolean z) {
        if (63 != (i & 63)) {
            SerializationErrors.throwMissingFieldException(i, 63, CatalogBundleSlotChoiceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = i2;
        this.productVariantId = i3;
        this.additionalPrice = price;
        this.defaultQuantity = i4;
        this.configuration = configuration;
        this.isAvailable = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogBundleSlotChoice)) {
            return false;
        }
        CatalogBundleSlotChoice catalogBundleSlotChoice = (CatalogBundleSlotChoice) obj;
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (this.id != catalogBundleSlotChoice.id) {
            return false;
        }
        if (this.productVariantId != catalogBundleSlotChoice.productVariantId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalPrice, catalogBundleSlotChoice.additionalPrice)) {
            return false;
        }
        if (this.defaultQuantity != catalogBundleSlotChoice.defaultQuantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.configuration, catalogBundleSlotChoice.configuration)) {
            return false;
        }
        return this.isAvailable == catalogBundleSlotChoice.isAvailable;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as running total times 31 plus the field's hash. isAvailable
        // comes last and is added without a final multiply, so the result is
        // (((((id·31+variant)·31+price)·31+qty)·31+config)·31)+flag.
        int hashCode = Integer.hashCode(this.id) * 31;
        int e = DataClassHelpers.hashStep(this.productVariantId, hashCode, 31);
        // additionalPrice and configuration are dereferenced directly, so hashing needs both to be
        // non-null.
        int i1 = (this.additionalPrice.hashCode() + e) * 31;
        int e2 = DataClassHelpers.hashStep(this.defaultQuantity, i1, 31);
        int i2 = (this.configuration.hashCode() + e2) * 31;
        return Boolean.hashCode(this.isAvailable) + i2;
    }

    @Override
    public String toString() {
        // The text lists every field in declaration order, for example
        // "CatalogBundleSlotChoice(id=1, productVariantId=2, …, isAvailable=true)".
        return DataClassHelpers.builderWithTwoInts(this.id, this.productVariantId, "CatalogBundleSlotChoice(id=", ", productVariantId=", ", additionalPrice=").append(this.additionalPrice).append(", defaultQuantity=").append(this.defaultQuantity).append(", configuration=").append(this.configuration).append(", isAvailable=").append(this.isAvailable).append(")").toString();
    }
}
