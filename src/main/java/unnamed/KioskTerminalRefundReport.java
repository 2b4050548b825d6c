/*
 * Value type holding one terminal refund report in final fields: order id, refund kind, amount,
 * bank and fiscal JSON objects, and payment evidence. equals, hashCode and toString each cover the
 * same six fields in declaration order, so two reports that compare equal also hash equally.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;

public final class KioskTerminalRefundReport {

    public final int orderId;
    public final String refundKind;
    public final long amountMinor;
    public final JsonObject bank;
    public final JsonObject fiscal;
    public final PaymentEvidence evidence;

    /**
     * No argument is checked; hashCode treats bank, fiscal and evidence as possibly null, and
     * equals compares every reference with the null-safe Intrinsics.areEqual.
     */
    public KioskTerminalRefundReport(final int orderId, final String refundKind,
                                     final long amountMinor, final JsonObject bank,
                                     final JsonObject fiscal, final PaymentEvidence evidence) {
        this.orderId = orderId;
        this.refundKind = refundKind;
        this.amountMinor = amountMinor;
        this.bank = bank;
        this.fiscal = fiscal;
        this.evidence = evidence;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskTerminalRefundReport)) {
            return false;
        }
        final KioskTerminalRefundReport report = (KioskTerminalRefundReport) obj;
        // Primitive fields are compared with !=, and reference fields go through
        // Intrinsics.areEqual, which treats two nulls as equal and calls equals otherwise.
        if (this.orderId != report.orderId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refundKind, report.refundKind)) {
            return false;
        }
        if (this.amountMinor != report.amountMinor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bank, report.bank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fiscal, report.fiscal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evidence, report.evidence)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // In each step shown, the running total is multiplied by 31 before the next field's hash
        // is added, and int overflow simply wraps.
        final int n2 = Integer.hashCode(this.orderId) * 31;
        final int n3 = DataClassHelpers.mixLong(DataClassHelpers.mixString(this.refundKind, n2, 31), this.amountMinor, 31);
        final JsonObject bank = this.bank;
        // A null bank, fiscal or evidence adds 0, so with all three null the result is n3 times
        // 961, since the total is multiplied by 31 twice.
        final int hashCode = (bank == null) ? 0 : bank.hashCode();
        final int n4 = (n3 + hashCode) * 31;
        final JsonObject fiscal = this.fiscal;
        final int hashCode2 = (fiscal == null) ? 0 : fiscal.hashCode();
        final int n5 = (n4 + hashCode2) * 31;
        final PaymentEvidence evidence = this.evidence;
        final int hashCode3 = (evidence == null) ? 0 : evidence.hashCode();
        return n5 + hashCode3;
    }

    @Override
    public final String toString() {
        final int orderId = this.orderId;
        final String refundKind = this.refundKind;
        final long amountMinor = this.amountMinor;
        final JsonObject bank = this.bank;
        final JsonObject fiscal = this.fiscal;
        final PaymentEvidence evidence = this.evidence;
        final StringBuilder sb = new StringBuilder();
        // Fields print in declaration order, and a null reference prints as null.
        sb.append("KioskTerminalRefundReport(orderId=").append(orderId);
        sb.append(", refundKind=").append(refundKind);
        sb.append(", amountMinor=").append(amountMinor);
        sb.append(", bank=").append(bank);
        sb.append(", fiscal=").append(fiscal);
        sb.append(", evidence=").append(evidence);
        sb.append(")");
        return sb.toString();
    }
}
