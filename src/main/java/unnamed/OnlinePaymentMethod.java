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
     * Bits 0 to 2 of i mark provider, methodType and label as present, and all three must be set.
     * Otherwise throwMissingFieldException is called with i, 7 and
     * OnlinePaymentMethodSerializer.INSTANCE.getDescriptor(). Bit 3 governs requiresReceiptEmail:
     * i = 7 leaves it null even when bool is given, i = 15 keeps bool, and i = 5 fails the check.
     */
    public OnlinePaymentMethod(int i, String str, String str2, String str3, Boolean bool) {
        if (7 != (i & 7)) {
            SerializationErrors.throwMissingFieldException(i, 7, OnlinePaymentMethodSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.provider = str;
        this.methodType = str2;
        this.label = str3;
        if ((i & 8) == 0) {
            this.requiresReceiptEmail = null;
        } else {
            this.requiresReceiptEmail = bool;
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
