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
     * seen is a bitmask of the values that were supplied. 63 covers the six low
     * bits, so every field is required. A mask of 31 lacks the top bit, and construction then ends
     * in an exception instead of returning an object.
     */
    public CatalogBundleSlotChoice(int seen, int id, int productVariantId, CatalogPrice additionalPrice, int defaultQuantity, CatalogModifierChoiceConfiguration configuration, boolean isAvailable) {
        if (63 != (seen & 63)) {
            SerializationErrors.throwMissingFieldException(seen, 63, CatalogBundleSlotChoiceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.productVariantId = productVariantId;
        this.additionalPrice = additionalPrice;
        this.defaultQuantity = defaultQuantity;
        this.configuration = configuration;
        this.isAvailable = isAvailable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CatalogBundleSlotChoice)) {
            return false;
        }
        CatalogBundleSlotChoice choice = (CatalogBundleSlotChoice) other;
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (this.id != choice.id) {
            return false;
        }
        if (this.productVariantId != choice.productVariantId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalPrice, choice.additionalPrice)) {
            return false;
        }
        if (this.defaultQuantity != choice.defaultQuantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.configuration, choice.configuration)) {
            return false;
        }
        return this.isAvailable == choice.isAvailable;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as running total times 31 plus the field's hash. isAvailable
        // comes last and is added without a final multiply, so the result is
        // (((((id·31+variant)·31+price)·31+qty)·31+config)·31)+flag.
        int withId = Integer.hashCode(this.id) * 31;
        int withVariant = DataClassHelpers.hashStep(this.productVariantId, withId, 31);
        // additionalPrice and configuration are dereferenced directly, so hashing needs both to be
        // non-null.
        int withPrice = (this.additionalPrice.hashCode() + withVariant) * 31;
        int withQuantity = DataClassHelpers.hashStep(this.defaultQuantity, withPrice, 31);
        int withConfiguration = (this.configuration.hashCode() + withQuantity) * 31;
        return Boolean.hashCode(this.isAvailable) + withConfiguration;
    }

    @Override
    public String toString() {
        // The text lists every field in declaration order, for example
        // "CatalogBundleSlotChoice(id=1, productVariantId=2, …, isAvailable=true)".
        return DataClassHelpers.builderWithTwoInts(this.id, this.productVariantId, "CatalogBundleSlotChoice(id=", ", productVariantId=", ", additionalPrice=").append(this.additionalPrice).append(", defaultQuantity=").append(this.defaultQuantity).append(", configuration=").append(this.configuration).append(", isAvailable=").append(this.isAvailable).append(")").toString();
    }
}
