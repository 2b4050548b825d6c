/*
 * Immutable record of one kiosk card outcome for staff, with field-by-field equality, hashing and
 * a readable toString. The constructor rejects a null orderNumber, outcome or resolvedAtIso by
 * calling getClass on each, which throws NullPointerException; the other reference fields may be
 * null. equals, hashCode and toString all walk the eleven fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KioskCardStaffRecord {
    public final int orderId;
    public final String orderNumber;
    /**
     * May be null. A null value adds 0 to hashCode and prints as "null" in toString.
     */
    public final Long amountMinor;
    public final int kioskId;
    public final boolean charged;
    public final CardOutcome outcome;
    public final String apiCode;
    public final String evidenceJson;
    public final String resolvedAtIso;
    public final boolean awaitingUpload;
    public final String uploadError;

    public KioskCardStaffRecord(int orderId, String orderNumber, Long amountMinor, int kioskId, boolean charged, CardOutcome outcome, String apiCode, String evidenceJson, String resolvedAtIso, boolean awaitingUpload, String uploadError) {
        orderNumber.getClass();
        outcome.getClass();
        resolvedAtIso.getClass();
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.amountMinor = amountMinor;
        this.kioskId = kioskId;
        this.charged = charged;
        this.outcome = outcome;
        this.apiCode = apiCode;
        this.evidenceJson = evidenceJson;
        this.resolvedAtIso = resolvedAtIso;
        this.awaitingUpload = awaitingUpload;
        this.uploadError = uploadError;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KioskCardStaffRecord)) {
            return false;
        }
        KioskCardStaffRecord record = (KioskCardStaffRecord) other;
        // A single mismatched field makes the records unequal. outcome is compared by reference,
        // while the strings and amountMinor go through Equality.isEqual.
        if (this.orderId != record.orderId || !Intrinsics.areEqual(this.orderNumber, record.orderNumber) || !Intrinsics.areEqual(this.amountMinor, record.amountMinor) || this.kioskId != record.kioskId || this.charged != record.charged || this.outcome != record.outcome || !Intrinsics.areEqual(this.apiCode, record.apiCode) || !Intrinsics.areEqual(this.evidenceJson, record.evidenceJson) || !Intrinsics.areEqual(this.resolvedAtIso, record.resolvedAtIso) || this.awaitingUpload != record.awaitingUpload || !Intrinsics.areEqual(this.uploadError, record.uploadError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from Integer.hashCode(orderId) * 31, so orderId 5 seeds 155 before
        // orderNumber is folded in. Each later field is then mixed in with a factor of 31.
        int iHashWithSeed = DataClassHelpers.mixObject(this.orderNumber, Integer.hashCode(this.orderId) * 31, 31);
        Long amountMinor = this.amountMinor;
        int iHashWithSeedInt = (DataClassHelpers.mixBoolean(DataClassHelpers.mixInt(this.kioskId, (iHashWithSeed + (amountMinor == null ? 0 : amountMinor.hashCode())) * 31, 31), 31, this.charged) + this.outcome.hashCode()) * 31;
        String apiCode = this.apiCode;
        // Nullable strings add 0 when null instead of calling hashCode on them.
        int iHashCode = (iHashWithSeedInt + (apiCode == null ? 0 : apiCode.hashCode())) * 31;
        String evidenceJson = this.evidenceJson;
        int iHashWithSeedBoolean = DataClassHelpers.mixBoolean(DataClassHelpers.mixObject(this.resolvedAtIso, (iHashCode + (evidenceJson == null ? 0 : evidenceJson.hashCode())) * 31, 31), 31, this.awaitingUpload);
        String uploadError = this.uploadError;
        // uploadError is added last, without a further multiplication by 31.
        return iHashWithSeedBoolean + (uploadError != null ? uploadError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output reads like KioskCardStaffRecord(orderId=5, orderNumber=..., ...), naming
        // every field and ending with a closing parenthesis.
        StringBuilder sb = DataClassHelpers.beginFields(this.orderId, "KioskCardStaffRecord(orderId=", ", orderNumber=", this.orderNumber, ", amountMinor=");
        sb.append(this.amountMinor);
        sb.append(", kioskId=");
        sb.append(this.kioskId);
        sb.append(", charged=");
        sb.append(this.charged);
        sb.append(", outcome=");
        sb.append(this.outcome);
        sb.append(", apiCode=");
        DataClassHelpers.appendFields(sb, this.apiCode, ", evidenceJson=", this.evidenceJson, ", resolvedAtIso=");
        return DataClassHelpers.finish(sb.append(this.resolvedAtIso).append(", awaitingUpload=").append(this.awaitingUpload).append(", uploadError="), this.uploadError, ")");
    }
}
