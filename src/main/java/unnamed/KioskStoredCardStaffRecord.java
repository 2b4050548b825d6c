/*
 * Holds one stored card record: kiosk id, order, optional evidence, charged flag, outcome,
 * optional api code, a required resolvedAtIso string and an optional upload error. One constructor
 * takes a presence mask from deserialization, and another builds from values with null checks on
 * the required ones. copy and the mask-taking constructor rebuild records from those values.
 * equals, hashCode and toString cover all eight fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public final class KioskStoredCardStaffRecord {
    public static final KioskStoredCardStaffRecordCompanion Companion = new KioskStoredCardStaffRecordCompanion();
    /**
     * There is one slot per property in declaration order. Only outcome, the fifth, gets a lazily
     * built serializer from KioskSerializerFactory2(25), created in PUBLICATION mode.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new KioskSerializerFactory2(25)), null, null, null};
    public final String apiCode;
    public final boolean charged;
    public final KioskCardEvidence evidence;
    public final int kioskId;
    public final ActiveOrder order;
    public final KioskCardOutcome outcome;
    public final String resolvedAtIso;
    public final String uploadError;

    /**
     * Mask bit values follow field order: kioskId 1, order 2, evidence 4, charged 8, outcome 16,
     * apiCode 32, resolvedAtIso 64, uploadError 128.
     */
    public KioskStoredCardStaffRecord(int i, int i2, ActiveOrder activeOrder, KioskCardEvidence kioskCardEvidence, boolean z, KioskCardOutcome kioskCardOutcome, String str, String str2, String str3) {
        // 91 is 1+2+8+16+64, the required properties, and a mask missing any of them raises the
        // missing-field error. Example: mask 95 adds evidence only, leaving apiCode and
        // uploadError null.
        if (91 != (i & 91)) {
            SerializationErrors.throwMissingFieldException(i, 91, KioskStoredCardStaffRecordSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kioskId = i2;
        this.order = activeOrder;
        // An optional property absent from the mask becomes null even when an argument was passed.
        if ((i & 4) == 0) {
            this.evidence = null;
        } else {
            this.evidence = kioskCardEvidence;
        }
        this.charged = z;
        this.outcome = kioskCardOutcome;
        if ((i & 32) == 0) {
            this.apiCode = null;
        } else {
            this.apiCode = str;
        }
        this.resolvedAtIso = str2;
        if ((i & 128) == 0) {
            this.uploadError = null;
        } else {
            this.uploadError = str3;
        }
    }

    public KioskStoredCardStaffRecord(int i, ActiveOrder activeOrder, KioskCardEvidence kioskCardEvidence, boolean z, KioskCardOutcome kioskCardOutcome, String str, String str2, String str3) {
        // order, outcome and resolvedAtIso are null-checked through getClass(); evidence, apiCode
        // and uploadError may be null.
        activeOrder.getClass();
        kioskCardOutcome.getClass();
        str2.getClass();
        this.kioskId = i;
        this.order = activeOrder;
        this.evidence = kioskCardEvidence;
        this.charged = z;
        this.outcome = kioskCardOutcome;
        this.apiCode = str;
        this.resolvedAtIso = str2;
        this.uploadError = str3;
    }

    // apiCode falls back to null when bit 0x20 of the mask is set; uploadError is always null
    public KioskStoredCardStaffRecord(int i, ActiveOrder activeOrder, KioskCardEvidence kioskCardEvidence, boolean z, KioskCardOutcome kioskCardOutcome, String str, String str2, int i2) {
        // Only bit 32 of i2 is read; all other bits are ignored.
        this(i, activeOrder, kioskCardEvidence, z, kioskCardOutcome, (i2 & 32) != 0 ? null : str, str2, null);
    }

    // Copies the record; each set mask bit keeps the record's own value instead of the given one
    public static KioskStoredCardStaffRecord copy(KioskStoredCardStaffRecord record, KioskCardEvidence kioskCardEvidence, KioskCardOutcome kioskCardOutcome, String str, String str2, int i) {
        // kioskId, order, charged and resolvedAtIso always come from the record. Example: mask 16
        // keeps the record's outcome, while evidence, apiCode and uploadError take the arguments.
        int kioskId = record.kioskId;
        ActiveOrder order = record.order;
        KioskCardEvidence evidence = (i & 4) != 0 ? record.evidence : kioskCardEvidence;
        boolean charged = record.charged;
        KioskCardOutcome outcome = (i & 16) != 0 ? record.outcome : kioskCardOutcome;
        String apiCode = (i & 32) != 0 ? record.apiCode : str;
        String resolvedAtIso = record.resolvedAtIso;
        String uploadError = (i & 128) != 0 ? record.uploadError : str2;
        return new KioskStoredCardStaffRecord(kioskId, order, evidence, charged, outcome, apiCode, resolvedAtIso, uploadError);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskStoredCardStaffRecord)) {
            return false;
        }
        KioskStoredCardStaffRecord kioskStoredCardStaffRecord = (KioskStoredCardStaffRecord) obj;
        if (this.kioskId != kioskStoredCardStaffRecord.kioskId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, kioskStoredCardStaffRecord.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evidence, kioskStoredCardStaffRecord.evidence)) {
            return false;
        }
        if (this.charged != kioskStoredCardStaffRecord.charged) {
            return false;
        }
        // outcome is compared by reference; the other object fields go through Equality.areEqual.
        if (this.outcome != kioskStoredCardStaffRecord.outcome) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiCode, kioskStoredCardStaffRecord.apiCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.resolvedAtIso, kioskStoredCardStaffRecord.resolvedAtIso) && Intrinsics.areEqual(this.uploadError, kioskStoredCardStaffRecord.uploadError);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fold with multiplier 31. order and outcome are dereferenced directly, so a null in
        // either throws, while a null optional field adds 0.
        int hashCode = Integer.hashCode(this.kioskId) * 31;
        int hashCode2 = (this.order.hashCode() + hashCode) * 31;
        KioskCardEvidence kioskCardEvidence = this.evidence;
        int mixBoolean = DataClassHelpers.mixBoolean((hashCode2 + (kioskCardEvidence == null ? 0 : kioskCardEvidence.hashCode())) * 31, 31, this.charged);
        int hashCode3 = (this.outcome.hashCode() + mixBoolean) * 31;
        String str = this.apiCode;
        int mixString = DataClassHelpers.mixString(this.resolvedAtIso, (hashCode3 + (str == null ? 0 : str.hashCode())) * 31, 31);
        String str2 = this.uploadError;
        return mixString + (str2 != null ? str2.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The remaining parts, from resolvedAtIso to the closing parenthesis, are handed to
        // appendParts.
        return DataClassHelpers.appendParts(new StringBuilder("KioskStoredCardStaffRecord(kioskId=").append(this.kioskId).append(", order=").append(this.order)
                .append(", evidence=").append(this.evidence).append(", charged=").append(this.charged).append(", outcome=").append(this.outcome)
                .append(", apiCode=").append(this.apiCode).append(", resolvedAtIso="), this.resolvedAtIso, ", uploadError=", this.uploadError, ")");
    }
}
