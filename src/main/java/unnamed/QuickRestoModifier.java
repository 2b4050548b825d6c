/*
 * Serializable modifier record with a required integer id, an optional name and an optional price.
 * The mask constructor fills defaults for the optional fields when their bits are clear. Equality,
 * hash and text form cover all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class QuickRestoModifier {
    public static final QuickRestoModifierCompanion Companion = new QuickRestoModifierCompanion();
    public final int modifierId;
    public final String name;
    public final Double price;

    public QuickRestoModifier(int mask, int modifierId, String name, Double price) {
        // bit 0 marks the required modifierId
        if (1 != (mask & 1)) {
            SerializationErrors.throwMissingFieldException(mask, 1, QuickRestoModifierSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.modifierId = modifierId;
        // When bit 1 is clear, the name takes its default instead of the passed argument. For
        // example, mask 1 yields the default name and a null price, and mask 5 keeps the price but
        // still defaults the name.
        if ((mask & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        // When bit 2 is clear, the price is null regardless of the argument, so an absent price is
        // kept apart from any real value.
        if ((mask & 4) == 0) {
            this.price = null;
        } else {
            this.price = price;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickRestoModifier)) {
            return false;
        }
        QuickRestoModifier quickRestoModifier = (QuickRestoModifier) obj;
        if (this.modifierId == quickRestoModifier.modifierId && Intrinsics.areEqual(this.name, quickRestoModifier.name) && Intrinsics.areEqual(this.price, quickRestoModifier.price)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the id and name with multiplier 31, then adds the price hash, with 0 for a null
        // price.
        int hash = DataClassHelpers.mixString(this.name, Integer.hashCode(this.modifierId) * 31, 31);
        Double price = this.price;
        return hash + (price == null ? 0 : price.hashCode());
    }

    public final String toString() {
        StringBuilder builder = DataClassHelpers.builderOf("QuickRestoModifier(modifierId=", this.modifierId, ", name=", this.name, ", price=");
        builder.append(this.price);
        builder.append(")");
        return builder.toString();
    }
}
