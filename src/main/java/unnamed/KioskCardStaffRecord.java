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

    public KioskCardStaffRecord(int i, String str, Long l, int i2, boolean z, CardOutcome cardOutcome, String str2, String str3, String str4, boolean z2, String str5) {
        str.getClass();
        cardOutcome.getClass();
        str4.getClass();
        this.orderId = i;
        this.orderNumber = str;
        this.amountMinor = l;
        this.kioskId = i2;
        this.charged = z;
        this.outcome = cardOutcome;
        this.apiCode = str2;
        this.evidenceJson = str3;
        this.resolvedAtIso = str4;
        this.awaitingUpload = z2;
        this.uploadError = str5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskCardStaffRecord)) {
            return false;
        }
        KioskCardStaffRecord kioskCardStaffRecord = (KioskCardStaffRecord) obj;
        // A single mismatched field makes the records unequal. outcome is compared by reference,
        // while the strings and amountMinor go through Equality.isEqual.
        if (this.orderId != kioskCardStaffRecord.orderId || !Intrinsics.areEqual(this.orderNumber, kioskCardStaffRecord.orderNumber) || !Intrinsics.areEqual(this.amountMinor, kioskCardStaffRecord.amountMinor) || this.kioskId != kioskCardStaffRecord.kioskId || this.charged != kioskCardStaffRecord.charged || this.outcome != kioskCardStaffRecord.outcome || !Intrinsics.areEqual(this.apiCode, kioskCardStaffRecord.apiCode) || !Intrinsics.areEqual(this.evidenceJson, kioskCardStaffRecord.evidenceJson) || !Intrinsics.areEqual(this.resolvedAtIso, kioskCardStaffRecord.resolvedAtIso) || this.awaitingUpload != kioskCardStaffRecord.awaitingUpload || !Intrinsics.areEqual(this.uploadError, kioskCardStaffRecord.uploadError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from Integer.hashCode(orderId) * 31, so orderId 5 seeds 155 before
        // orderNumber is folded in. Each later field is then mixed in with a factor of 31.
        int iHashWithSeed = DataClassHelpers.mixObject(this.orderNumber, Integer.hashCode(this.orderId) * 31, 31);
        Long l = this.amountMinor;
        int iHashWithSeedInt = (DataClassHelpers.mixBoolean(DataClassHelpers.mixInt(this.kioskId, (iHashWithSeed + (l == null ? 0 : l.hashCode())) * 31, 31), 31, this.charged) + this.outcome.hashCode()) * 31;
        String str = this.apiCode;
        // Nullable strings add 0 when null instead of calling hashCode on them.
        int iHashCode = (iHashWithSeedInt + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.evidenceJson;
        int iHashWithSeedBoolean = DataClassHelpers.mixBoolean(DataClassHelpers.mixObject(this.resolvedAtIso, (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31, 31), 31, this.awaitingUpload);
        String str3 = this.uploadError;
        // uploadError is added last, without a further multiplication by 31.
        return iHashWithSeedBoolean + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output reads like KioskCardStaffRecord(orderId=5, orderNumber=..., ...), naming
        // every field and ending with a closing parenthesis.
        StringBuilder sbBeginFields = DataClassHelpers.beginFields(this.orderId, "KioskCardStaffRecord(orderId=", ", orderNumber=", this.orderNumber, ", amountMinor=");
        sbBeginFields.append(this.amountMinor);
        sbBeginFields.append(", kioskId=");
        sbBeginFields.append(this.kioskId);
        sbBeginFields.append(", charged=");
        sbBeginFields.append(this.charged);
        sbBeginFields.append(", outcome=");
        sbBeginFields.append(this.outcome);
        sbBeginFields.append(", apiCode=");
        DataClassHelpers.appendFields(sbBeginFields, this.apiCode, ", evidenceJson=", this.evidenceJson, ", resolvedAtIso=");
        return DataClassHelpers.finish(sbBeginFields.append(this.resolvedAtIso).append(", awaitingUpload=").append(this.awaitingUpload).append(", uploadError="), this.uploadError, ")");
    }
}
