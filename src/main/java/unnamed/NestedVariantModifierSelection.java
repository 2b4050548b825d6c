/*
 * Value type for a modifier id and a quantity. The serializer builds it and passes a bitmask of
 * the fields it read; equality, hashing and the text form all use both fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class NestedVariantModifierSelection {
    public static final CartReferenceSerializers Companion = new CartReferenceSerializers();
    public final int modifierId;
    public final int quantity;

    public NestedVariantModifierSelection(int seen, int modifierId, int quantity) {
        // Bits 0 and 1 must both be set, one per field. For seen = 1 the check fails, and
        // throwMissingFields reports the absent field against the serializer's descriptor.
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, NestedVariantModifierSelectionSerializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; throwing null then raises NullPointerException.
            throw null;
        }
        this.modifierId = modifierId;
        this.quantity = quantity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NestedVariantModifierSelection)) {
            return false;
        }
        NestedVariantModifierSelection other = (NestedVariantModifierSelection) o;
        return this.modifierId == other.modifierId && this.quantity == other.quantity;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * modifierId + quantity, so modifierId 2 and quantity 5 hash to 67.
        return Integer.hashCode(this.quantity) + ((Integer.hashCode(this.modifierId) + 0) * 31);
    }

    @Override
    public final String toString() {
        int i = this.modifierId;
        int i2 = this.quantity;
        StringBuilder localStringBuilder = new StringBuilder("NestedVariantModifierSelection(modifierId=");
        localStringBuilder.append(i);
        localStringBuilder.append(", quantity=");
        localStringBuilder.append(i2);
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }
}
