/*
 * Holds one serializable refund: its kind, an amount in minor units, bank and fiscal JSON objects,
 * and optional evidence with its signature. equals, hashCode and toString are value-based over all
 * six fields. The serializer builds instances through the seen-mask constructor, and other code
 * uses the plain one. In both, the first four fields are required and the last two may be null.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Refund extends PaymentAction {
    public final String refundKind;
    public final long amountMinor;
    public final JsonObject bank;
    public final JsonObject fiscal;
    public final BridgeErrorCode evidence;
    public final String evidenceSignature;

    public static final Companion Companion = new Companion();

    // Used by the serializer: the low four bits of seen mark the required fields, 16 and 32 the optional ones.
    public Refund(int seen, String refundKind, long amountMinor, JsonObject bank, JsonObject fiscal, BridgeErrorCode evidence, String evidenceSignature) {
        // Bits 1, 2, 4 and 8 must all be set, or throwMissing reports the absent required fields.
        // E.g. seen 39 masks to 7, which lacks bit 8, so it throws.
        if ((seen & 15) != 15) {
            SerializationErrors.throwMissingFieldException(seen, 15, RefundSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.refundKind = refundKind;
        this.amountMinor = amountMinor;
        this.bank = bank;
        this.fiscal = fiscal;

        // E.g. seen 47 sets bit 32 but not 16, so evidence becomes null and evidenceSignature is
        // kept.
        if ((seen & 16) == 0) {
            this.evidence = null;
        } else {
            this.evidence = evidence;
        }

        if ((seen & 32) == 0) {
            this.evidenceSignature = null;
        } else {
            this.evidenceSignature = evidenceSignature;
        }
    }

    public Refund(String refundKind, long amountMinor, JsonObject bank, JsonObject fiscal, BridgeErrorCode evidence, String evidenceSignature) {
        super();
        // The three required references are null-checked; evidence and evidenceSignature may be
        // null.
        refundKind.getClass();
        bank.getClass();
        fiscal.getClass();
        this.refundKind = refundKind;
        this.amountMinor = amountMinor;
        this.bank = bank;
        this.fiscal = fiscal;
        this.evidence = evidence;
        this.evidenceSignature = evidenceSignature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Refund)) {
            return false;
        }

        Refund refund = (Refund) other;
        if (!Intrinsics.areEqual(this.refundKind, refund.refundKind)) {
            return false;
        }

        if (this.amountMinor != refund.amountMinor) {
            return false;
        }

        if (!Intrinsics.areEqual(this.bank, refund.bank)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.fiscal, refund.fiscal)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.evidence, refund.evidence)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.evidenceSignature, refund.evidenceSignature)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int token = this.refundKind.hashCode();
        // A 31-multiplier chain over the fields in declaration order, using the content of the two
        // JSON objects. A null evidence or signature adds 0.
        int key = DataClassHelpers.combine(token * 31, this.amountMinor, 31);
        int tag = (this.bank.content.hashCode() + key) * 31;
        int result = (this.fiscal.content.hashCode() + tag) * 31;
        int masked = result;

        BridgeErrorCode rangeStart = this.evidence;
        int entropy = 0;
        int k;
        if (rangeStart == null) {
            k = 0;
        } else {
            k = rangeStart.hashCode();
        }

        int flags = (masked + k) * 31;
        String rangeEnd = this.evidenceSignature;
        int offset = flags;

        if (rangeEnd != null) {
            entropy = rangeEnd.hashCode();
        }

        return offset + entropy;
    }

    @Override
    public final String toString() {
        String label = this.refundKind;
        long delay = this.amountMinor;
        JsonObject epoch = this.bank;
        JsonObject relOfs = this.fiscal;
        BridgeErrorCode field = this.evidence;
        String msg = this.evidenceSignature;

        // Prints every field, including nulls, in declaration order.
        return "Refund(" + "refundKind=" + label + ", amountMinor=" + delay + ", bank=" + epoch + ", fiscal=" + relOfs + ", evidence=" + field + ", evidenceSignature=" + msg + ")";
    }
}
