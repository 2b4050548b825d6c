/*
 * Serializable receipt line holding a name, a long price, an int quantity and an alcohol flag. One
 * constructor serves deserialization and checks which fields were seen; the other builds a line
 * directly. equals, hashCode and toString are value-based over all four fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class KioskTerminalReceiptLine {

    public final String name;
    public final long priceMinor;
    public final int quantity;
    public final boolean isAlcohol;

    public static final ObjectSerializerProvider Companion = new ObjectSerializerProvider();

    // Used by the serializer; the bits of seenFields mark which fields were present.
    public KioskTerminalReceiptLine(int seenFields, String name, long priceMinor, int quantity, boolean isAlcohol) {
        // The low three bits must all be set. seenFields 5 (binary 101) lacks one, so it throws
        // with the serializer's descriptor; 7 and 15 both pass.
        if (7 != (seenFields & 7)) {
            SerializationErrors.throwMissingFieldException(seenFields, 7, KioskTerminalReceiptLineSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.priceMinor = priceMinor;
        this.quantity = quantity;
        // Bit 8 is optional. Without it isAlcohol is false whatever was passed, so seenFields 7
        // ignores a true argument, while 15 keeps it.
        if ((seenFields & 8) == 0) {
            this.isAlcohol = false;
        } else {
            this.isAlcohol = isAlcohol;
        }
    }

    public KioskTerminalReceiptLine(String name, long priceMinor, int quantity, boolean isAlcohol) {
        // Only name is null-checked; priceMinor and quantity accept any value, including zero and
        // negatives.
        name.getClass();
        this.name = name;
        this.priceMinor = priceMinor;
        this.quantity = quantity;
        this.isAlcohol = isAlcohol;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskTerminalReceiptLine)) {
            return false;
        }
        KioskTerminalReceiptLine kioskTerminalReceiptLine = (KioskTerminalReceiptLine) obj;
        return Intrinsics.areEqual(this.name, kioskTerminalReceiptLine.name) && this.priceMinor == kioskTerminalReceiptLine.priceMinor && this.quantity == kioskTerminalReceiptLine.quantity && this.isAlcohol == kioskTerminalReceiptLine.isAlcohol;
    }

    public final int hashCode() {
        // Chains name, priceMinor and quantity with multiplier 31, then adds isAlcohol's hash last
        // with no multiplication.
        return Boolean.hashCode(this.isAlcohol) + DataClassHelpers.hashInt(this.quantity, DataClassHelpers.hashLong(this.name.hashCode() * 31, this.priceMinor, 31), 31);
    }

    public final String toString() {
        return "KioskTerminalReceiptLine(name=" + this.name + ", priceMinor=" + this.priceMinor + ", quantity=" + this.quantity + ", isAlcohol=" + this.isAlcohol + ')';
    }
}
