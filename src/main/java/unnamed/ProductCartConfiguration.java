/*
 * Holds one product variant id with its list of modifiers as an annotated serializable value that
 * is compared by value. The decoding constructor requires both properties, and equals and hashCode
 * use the same two fields so they stay consistent.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.List;

@Serializable
public final class ProductCartConfiguration {
    public final List modifiers;
    public final int productVariantId;
    /**
     * Only the second property, modifiers, gets a lazily built serializer; the int variant id
     * needs no entry, hence the null in slot 0.
     */
    public static final Lazy[] childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(NestedVariantModifierSelectionSerializer.INSTANCE))};
    public static final ProductCartConfigurationCompanion Companion = new ProductCartConfigurationCompanion();

    // seenFields is the bit mask of the properties present in the decoded input
    public ProductCartConfiguration(int seenFields, int productVariantId, List modifiers) {
        // Mask 3 covers bits 0 and 1, productVariantId and modifiers, so both must have been
        // decoded. For example, seenFields 1 gives 1 & 3 = 1, so throwMissingFieldException runs
        // and the constructor never completes normally.
        if (3 != (seenFields & 3)) {
            SerializationErrors.throwMissingFieldException(seenFields, 3, ProductCartConfigurationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.productVariantId = productVariantId;
        this.modifiers = modifiers;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductCartConfiguration)) {
            return false;
        }
        ProductCartConfiguration other = (ProductCartConfiguration) obj;
        return this.productVariantId == other.productVariantId && Intrinsics.areEqual(this.modifiers, other.modifiers);
    }

    @Override
    public int hashCode() {
        // Computes 31 times the variant hash plus the modifiers hash; for example, id 2 with a
        // list hash of 5 gives 62 + 5 = 67.
        return this.modifiers.hashCode() + (Integer.hashCode(this.productVariantId) * 31);
    }

    @Override
    public String toString() {
        return "ProductCartConfiguration(productVariantId=" + this.productVariantId + ", modifiers=" + this.modifiers + ")";
    }

    public static KSerializer serializer() {
        return ProductCartConfigurationSerializer.INSTANCE;
    }
}
