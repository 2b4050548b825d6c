/*
 * Serializable wrapper around one KioskCounterOrderReceipt receipt, whose equality, hashing and text are based
 * on the receipt alone. The seen0 constructor serves decoding, and the one-argument constructor
 * serves direct creation.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acknowledgement of a pending kiosk order, carrying its receipt.
 */
@Serializable
public final class PendingKioskOrderAcknowledgement {
    public static final PendingKioskOrderAcknowledgementSerializerHolder Companion = new PendingKioskOrderAcknowledgementSerializerHolder();

    public final KioskCounterOrderReceipt receipt;

    public PendingKioskOrderAcknowledgement(int seen0, KioskCounterOrderReceipt receipt) {
        // Bit 1 of seen0 marks receipt as decoded. Without it, throwMissingField is called with
        // the serializer's descriptor, and throw null covers the case where it returns.
        if (1 != (seen0 & 1)) {
            SerializationErrors.throwMissingFieldException(seen0, 1, PendingKioskOrderAcknowledgementSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.receipt = receipt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingKioskOrderAcknowledgement)) {
            return false;
        }
        PendingKioskOrderAcknowledgement other = (PendingKioskOrderAcknowledgement) obj;
        return Intrinsics.areEqual(this.receipt, other.receipt);
    }

    @Override
    public int hashCode() {
        // receipt must be non-null, since its hashCode is called directly.
        return this.receipt.hashCode();
    }

    @Override
    public String toString() {
        return "PendingKioskOrderAcknowledgement(receipt=" + this.receipt + ")";
    }

    public PendingKioskOrderAcknowledgement(KioskCounterOrderReceipt receipt) {
        this.receipt = receipt;
    }
}
