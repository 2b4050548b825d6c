/*
 * Immutable result record for a till-bridge sale with 23 fields, most of them nullable and several
 * kept as raw JsonObject values. The constructor takes a presence mask plus one argument per
 * field. It keeps an argument only when that field's bit is set and otherwise substitutes a
 * default. equals, hashCode and toString all walk the same 23 fields in declaration order, and
 * serializer() returns TillBridgeSaleResultSerializer.INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

public final class TillBridgeSaleResult {

    /**
     * Defaults to the empty string rather than null when absent; hashCode calls orderId.hashCode()
     * with no null check, so this field must be non-null.
     */
    public final String orderId;
    public final Integer round;
    /**
     * Like orderId, state defaults to the empty string rather than null when absent.
     */
    public final String state;
    public final String message;
    /**
     * fiscal, bank, voidDocument and the refund and evidence objects stay as untyped JsonObject
     * trees; equality and hashing use JsonObject's own equals and hashCode.
     */
    public final JsonObject fiscal;
    public final JsonObject bank;
    public final String iikoPaymentTypeName;
    public final JsonObject voidDocument;
    /**
     * One of three primitive fields with non-null defaults: attempts falls back to 0, and
     * canCancel and cancelRequested fall back to false.
     */
    public final int attempts;
    public final String cancelReason;
    public final boolean canCancel;
    public final Integer idleSecondsLeft;
    public final boolean cancelRequested;
    /**
     * A boxed Boolean, so null (absent) is distinct from false, unlike canCancel and
     * cancelRequested.
     */
    public final Boolean onTerminal;
    public final String refundKind;
    public final JsonObject refundDocument;
    public final JsonObject refundBank;
    /**
     * Nullable Long; it is null when its presence bit is clear.
     */
    public final Long refundAmountMinor;
    public final String refusedReason;
    public final String waitingFor;
    public final Integer queuePosition;
    public final JsonObject evidence;
    public final String evidenceSignature;

    /**
     * Bit n of presenceMask belongs to the (n+1)th field argument, from orderId at bit 0 (value 1)
     * to evidenceSignature at bit 22 (value 4194304). A clear bit replaces the argument with the
     * field's default. For mask 5 (bits 0 and 2), only orderId and state are taken from the
     * arguments, and round becomes null.
     */
    public TillBridgeSaleResult(int presenceMask, String orderId, Integer round, String state, String message, JsonObject fiscal, JsonObject bank, String iikoPaymentTypeName, JsonObject voidDocument, int attempts, String cancelReason, boolean canCancel, Integer idleSecondsLeft, boolean cancelRequested, Boolean onTerminal, String refundKind, JsonObject refundDocument, JsonObject refundBank, Long refundAmountMinor, String refusedReason, String waitingFor, Integer queuePosition, JsonObject evidence, String evidenceSignature) {
        if ((presenceMask & 1) == 0) {
            this.orderId = "";
        } else {
            this.orderId = orderId;
        }
        if ((presenceMask & 2) == 0) {
            this.round = null;
        } else {
            this.round = round;
        }
        if ((presenceMask & 4) == 0) {
            this.state = "";
        } else {
            this.state = state;
        }
        if ((presenceMask & 8) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((presenceMask & 16) == 0) {
            this.fiscal = null;
        } else {
            this.fiscal = fiscal;
        }
        if ((presenceMask & 32) == 0) {
            this.bank = null;
        } else {
            this.bank = bank;
        }
        if ((presenceMask & 64) == 0) {
            this.iikoPaymentTypeName = null;
        } else {
            this.iikoPaymentTypeName = iikoPaymentTypeName;
        }
        if ((presenceMask & 128) == 0) {
            this.voidDocument = null;
        } else {
            this.voidDocument = voidDocument;
        }
        // A clear bit gives 0 even if a nonzero attempts value is passed.
        if ((presenceMask & 256) == 0) {
            this.attempts = 0;
        } else {
            this.attempts = attempts;
        }
        if ((presenceMask & 512) == 0) {
            this.cancelReason = null;
        } else {
            this.cancelReason = cancelReason;
        }
        // canCancel is false when absent, whatever the argument says.
        if ((presenceMask & 1024) == 0) {
            this.canCancel = false;
        } else {
            this.canCancel = canCancel;
        }
        if ((presenceMask & 2048) == 0) {
            this.idleSecondsLeft = null;
        } else {
            this.idleSecondsLeft = idleSecondsLeft;
        }
        if ((presenceMask & 4096) == 0) {
            this.cancelRequested = false;
        } else {
            this.cancelRequested = cancelRequested;
        }
        if ((presenceMask & 8192) == 0) {
            this.onTerminal = null;
        } else {
            this.onTerminal = onTerminal;
        }
        if ((presenceMask & 16384) == 0) {
            this.refundKind = null;
        } else {
            this.refundKind = refundKind;
        }
        // From here the masks continue the doubling sequence: 32768 is bit 15 for refundDocument,
        // up to 2097152, bit 21, for evidence.
        if ((32768 & presenceMask) == 0) {
            this.refundDocument = null;
        } else {
            this.refundDocument = refundDocument;
        }
        if ((65536 & presenceMask) == 0) {
            this.refundBank = null;
        } else {
            this.refundBank = refundBank;
        }
        if ((131072 & presenceMask) == 0) {
            this.refundAmountMinor = null;
        } else {
            this.refundAmountMinor = refundAmountMinor;
        }
        if ((262144 & presenceMask) == 0) {
            this.refusedReason = null;
        } else {
            this.refusedReason = refusedReason;
        }
        if ((524288 & presenceMask) == 0) {
            this.waitingFor = null;
        } else {
            this.waitingFor = waitingFor;
        }
        if ((1048576 & presenceMask) == 0) {
            this.queuePosition = null;
        } else {
            this.queuePosition = queuePosition;
        }
        if ((2097152 & presenceMask) == 0) {
            this.evidence = null;
        } else {
            this.evidence = evidence;
        }
        // 4194304 is bit 22, the last of the 23 presence bits; any higher bits in presenceMask are
        // ignored.
        if ((presenceMask & 4194304) == 0) {
            this.evidenceSignature = null;
        } else {
            this.evidenceSignature = evidenceSignature;
        }
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof TillBridgeSaleResult)) {
            return false;
        }
        TillBridgeSaleResult that = (TillBridgeSaleResult) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so nullable
        // fields need no separate null checks.
        if (!Intrinsics.areEqual(this.orderId, that.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.round, that.round)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, that.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fiscal, that.fiscal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bank, that.bank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iikoPaymentTypeName, that.iikoPaymentTypeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voidDocument, that.voidDocument)) {
            return false;
        }
        // Primitive fields are compared with != directly.
        if (this.attempts != that.attempts) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelReason, that.cancelReason)) {
            return false;
        }
        if (this.canCancel != that.canCancel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idleSecondsLeft, that.idleSecondsLeft)) {
            return false;
        }
        if (this.cancelRequested != that.cancelRequested) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onTerminal, that.onTerminal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refundKind, that.refundKind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refundDocument, that.refundDocument)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refundBank, that.refundBank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refundAmountMinor, that.refundAmountMinor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refusedReason, that.refusedReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.waitingFor, that.waitingFor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.queuePosition, that.queuePosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evidence, that.evidence)) {
            return false;
        }
        // The comparison of the final field is returned directly.
        return Intrinsics.areEqual(this.evidenceSignature, that.evidenceSignature);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the usual data-class hash: each field's hash is added, and the running total is
        // multiplied by 31 before the next field, with null counting as 0.
        int result = this.orderId.hashCode() * 31;
        Integer round = this.round;
        // Example: a null round adds 0, so after two fields result is orderId.hashCode() * 961.
        result = (result + (round == null ? 0 : round.hashCode())) * 31;
        // state, attempts, canCancel and cancelRequested are folded in through DataClassHelpers
        // calls that take the running value and 31 as arguments.
        result = DataClassHelpers.combineString(this.state, result, 31);
        String message = this.message;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        JsonObject fiscal = this.fiscal;
        result = (result + (fiscal == null ? 0 : fiscal.hashCode())) * 31;
        JsonObject bank = this.bank;
        result = (result + (bank == null ? 0 : bank.hashCode())) * 31;
        String iikoPaymentTypeName = this.iikoPaymentTypeName;
        result = (result + (iikoPaymentTypeName == null ? 0 : iikoPaymentTypeName.hashCode())) * 31;
        JsonObject voidDocument = this.voidDocument;
        result = DataClassHelpers.combineInt(this.attempts, (result + (voidDocument == null ? 0 : voidDocument.hashCode())) * 31, 31);
        String cancelReason = this.cancelReason;
        // canCancel is combined right after cancelReason, and cancelRequested right after
        // idleSecondsLeft, matching field order.
        result = DataClassHelpers.combineBoolean((result + (cancelReason == null ? 0 : cancelReason.hashCode())) * 31, 31, this.canCancel);
        Integer idleSecondsLeft = this.idleSecondsLeft;
        result = DataClassHelpers.combineBoolean((result + (idleSecondsLeft == null ? 0 : idleSecondsLeft.hashCode())) * 31, 31, this.cancelRequested);
        Boolean onTerminal = this.onTerminal;
        result = (result + (onTerminal == null ? 0 : onTerminal.hashCode())) * 31;
        String refundKind = this.refundKind;
        result = (result + (refundKind == null ? 0 : refundKind.hashCode())) * 31;
        JsonObject refundDocument = this.refundDocument;
        result = (result + (refundDocument == null ? 0 : refundDocument.hashCode())) * 31;
        JsonObject refundBank = this.refundBank;
        result = (result + (refundBank == null ? 0 : refundBank.hashCode())) * 31;
        Long refundAmountMinor = this.refundAmountMinor;
        result = (result + (refundAmountMinor == null ? 0 : refundAmountMinor.hashCode())) * 31;
        String refusedReason = this.refusedReason;
        result = (result + (refusedReason == null ? 0 : refusedReason.hashCode())) * 31;
        String waitingFor = this.waitingFor;
        result = (result + (waitingFor == null ? 0 : waitingFor.hashCode())) * 31;
        Integer queuePosition = this.queuePosition;
        result = (result + (queuePosition == null ? 0 : queuePosition.hashCode())) * 31;
        JsonObject evidence = this.evidence;
        result = (result + (evidence == null ? 0 : evidence.hashCode())) * 31;
        String evidenceSignature = this.evidenceSignature;
        // The last field is added without a final multiplication by 31.
        return result + (evidenceSignature != null ? evidenceSignature.hashCode() : 0);
    }

    /**
     * Produces TillBridgeSaleResult(orderId=..., round=..., ...) listing all 23 fields in
     * declaration order; fields appended directly through StringBuilder print null as null.
     */
    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TillBridgeSaleResult(orderId=");
        sb.append(this.orderId);
        sb.append(", round=");
        sb.append(this.round);
        sb.append(", state=");
        // appendPair receives state, message and the labels around them; the next append supplies
        // the fiscal value after its label.
        DataClassHelpers.appendPair(sb, this.state, ", message=", this.message, ", fiscal=");
        sb.append(this.fiscal);
        sb.append(", bank=");
        sb.append(this.bank);
        sb.append(", iikoPaymentTypeName=");
        sb.append(this.iikoPaymentTypeName);
        sb.append(", voidDocument=");
        sb.append(this.voidDocument);
        sb.append(", attempts=");
        sb.append(this.attempts);
        sb.append(", cancelReason=");
        sb.append(this.cancelReason);
        sb.append(", canCancel=");
        sb.append(this.canCancel);
        sb.append(", idleSecondsLeft=");
        sb.append(this.idleSecondsLeft);
        sb.append(", cancelRequested=");
        sb.append(this.cancelRequested);
        sb.append(", onTerminal=");
        sb.append(this.onTerminal);
        sb.append(", refundKind=");
        sb.append(this.refundKind);
        sb.append(", refundDocument=");
        sb.append(this.refundDocument);
        sb.append(", refundBank=");
        sb.append(this.refundBank);
        sb.append(", refundAmountMinor=");
        sb.append(this.refundAmountMinor);
        sb.append(", refusedReason=");
        // The same appendPair pattern covers refusedReason and waitingFor, leaving queuePosition's
        // value to the next append.
        DataClassHelpers.appendPair(sb, this.refusedReason, ", waitingFor=", this.waitingFor, ", queuePosition=");
        sb.append(this.queuePosition);
        sb.append(", evidence=");
        sb.append(this.evidence);
        sb.append(", evidenceSignature=");
        // The closing parenthesis is passed to appendAndBuild along with evidenceSignature, and
        // its return value becomes the result of toString.
        return DataClassHelpers.appendAndBuild(sb, this.evidenceSignature, ")");
    }

    /**
     * Returns the shared TillBridgeSaleResultSerializer singleton that kotlinx.serialization uses
     * for this type.
     */
    public static KSerializer<TillBridgeSaleResult> serializer() {
        return TillBridgeSaleResultSerializer.INSTANCE;
    }
}
