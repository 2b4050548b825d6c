/*
 * Immutable payment-type value with an int id, a name and a nullable mechanism. It is built either
 * directly or through the serializer's bitmask constructor. Equality, hashing and the text form
 * all use the same three fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PaymentType {
    public static final PaymentTypeCompanion Companion = new PaymentTypeCompanion();
    public final int id;
    public final String name;
    public final String mechanism;

    /**
     * Takes name before id, which differs from the field order, so callers must pass arguments in
     * this order.
     */
    public PaymentType(String name, int id, String mechanism) {
        this.id = id;
        this.name = name;
        this.mechanism = mechanism;
    }

    public PaymentType(String name, int seen, int id, String mechanism) {
        // all three fields are required when deserializing
        if (7 != (seen & 7)) {
            SerializationErrors.throwMissingFieldException(seen, 7, PaymentTypeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.mechanism = mechanism;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentType)) {
            return false;
        }
        PaymentType paymentType = (PaymentType)other;
        if (this.id != paymentType.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, paymentType.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mechanism, paymentType.mechanism)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int base = Integer.hashCode(this.id) * 31;
        int combined = DataClassHelpers.hashWithString(this.name, base, 31);
        String mechanism = this.mechanism;
        // A null mechanism adds 0 to the hash.
        return combined + (mechanism == null ? 0 : mechanism.hashCode());
    }

    public String toString() {
        return DataClassHelpers.closeBuilder(DataClassHelpers.builderWithInt(this.id, "PaymentType(id=", ", name=", this.name, ", mechanism="), this.mechanism, ")");
    }
}
