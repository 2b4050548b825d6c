/*
 * Holds one online payment method as three required strings and an optional flag. Instances are
 * built from a presence bitmask and have value-based equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class OnlinePaymentMethod {

    public static final OnlinePaymentMethodCompanion Companion = new OnlinePaymentMethodCompanion();

    public final String provider;

    public final String methodType;

    public final String label;

    public final Boolean requiresReceiptEmail;

    /**
     * Bits 0 to 2 of seen mark provider, methodType and label as present, and all three must be set.
     * Otherwise throwMissingFieldException is called with seen, 7 and
     * OnlinePaymentMethodSerializer.INSTANCE.getDescriptor(). Bit 3 governs requiresReceiptEmail:
     * seen = 7 leaves it null even when one is given, seen = 15 keeps it, and seen = 5 fails the
     * check.
     */
    public OnlinePaymentMethod(int seen, String provider, String methodType, String label, Boolean requiresReceiptEmail) {
        if (7 != (seen & 7)) {
            SerializationErrors.throwMissingFieldException(seen, 7, OnlinePaymentMethodSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.provider = provider;
        this.methodType = methodType;
        this.label = label;
        if ((seen & 8) == 0) {
            this.requiresReceiptEmail = null;
        } else {
            this.requiresReceiptEmail = requiresReceiptEmail;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnlinePaymentMethod)) {
            return false;
        }
        OnlinePaymentMethod onlinePaymentMethod = (OnlinePaymentMethod) obj;
        if (!Intrinsics.areEqual(this.provider, onlinePaymentMethod.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.methodType, onlinePaymentMethod.methodType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, onlinePaymentMethod.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requiresReceiptEmail, onlinePaymentMethod.requiresReceiptEmail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.provider.hashCode() * 31;
        result = DataClassHelpers.combine(this.methodType, result, 31);
        result = DataClassHelpers.combine(this.label, result, 31);
        Boolean requiresReceiptEmail = this.requiresReceiptEmail;
        return result + (requiresReceiptEmail == null ? 0 : requiresReceiptEmail.hashCode());
    }

    @Override
    public final String toString() {
        return "OnlinePaymentMethod(provider=" + this.provider + ", methodType=" + this.methodType + ", label=" + this.label + ", requiresReceiptEmail=" + this.requiresReceiptEmail + ")";
    }
}
