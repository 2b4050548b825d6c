/*
 * Serializable receipt line with a name, a price, a quantity and an alcohol flag. The bitmask
 * constructor is the deserialization entry point and rejects input missing any field. equals,
 * hashCode and toString all follow the same field order.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class TerminalReceiptLine {
    public static final ModeSerializerHolder Companion = new ModeSerializerHolder();
    public final String name;
    public final int priceMinor;
    public final int quantity;
    public final boolean isAlcohol;

    public TerminalReceiptLine(int seen, String name, int priceMinor, int quantity, boolean isAlcohol) {
        // All four fields are required
        if (15 != (seen & 15)) {
            SerializationErrors.throwMissingFieldException(seen, 15, TerminalReceiptLineSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.priceMinor = priceMinor;
        this.quantity = quantity;
        this.isAlcohol = isAlcohol;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminalReceiptLine)) {
            return false;
        }
        TerminalReceiptLine other = (TerminalReceiptLine) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.priceMinor != other.priceMinor) {
            return false;
        }
        if (this.quantity != other.quantity) {
            return false;
        }
        return this.isAlcohol == other.isAlcohol;
    }

    @Override
    public final int hashCode() {
        // name is hashed by a direct call, so a null name would throw NullPointerException; the
        // remaining fields are folded in the order equals checks them.
        int i = this.name.hashCode() * 31;
        int priceHash = DataClassHelpers.combine(this.priceMinor, i, 31);
        int quantityHash = DataClassHelpers.combine(this.quantity, priceHash, 31);
        return Boolean.hashCode(this.isAlcohol) + quantityHash;
    }

    @Override
    public final String toString() {
        return DataClassHelpers.startBuilder("TerminalReceiptLine(name=", this.name, ", priceMinor=", this.priceMinor, ", quantity=").append(this.quantity).append(", isAlcohol=").append(this.isAlcohol).append(")").toString();
    }
}
