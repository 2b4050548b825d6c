/*
 * Immutable, serializable snapshot of one cart handoff: a status, ids and cart version, an
 * idempotency key, a continue URL, ISO timestamp strings for each stage, and a revision. The
 * presence-mask constructor fills absent fields with defaults, and the plain constructor stores
 * its arguments as given. Neither constructor checks consistency. validate does that: for NONE it
 * requires every other field to be null, and for any other status it requires a status-specific
 * set of non-blank or positive fields. equals, hashCode and toString cover all fourteen fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlin.text.StringsKt;

@Serializable
public final class KioskCartHandoffSnapshot {

    public static final KioskCartHandoffSnapshotCompanion Companion = new KioskCartHandoffSnapshotCompanion();
    /**
     * One slot per field in declaration order, fourteen in all. Only status, the enum field, has a
     * lazily created serializer; the other thirteen slots are null. PUBLICATION mode lets
     * concurrent first calls race but keeps a single published value.
     */
    public static final Lazy[] SERIALIZERS = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> KioskCartHandoffStatus.serializer()), null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Canonical empty snapshot: status NONE and all thirteen other fields null, which is the only
     * shape validate accepts for NONE.
     */
    public static final KioskCartHandoffSnapshot EMPTY;

    /**
     * Never null: the plain constructor null-checks it, and the mask constructor falls back to
     * NONE.
     */
    public final KioskCartHandoffStatus status;

    /**
     * Must be non-null and greater than 0 for every status other than NONE.
     */
    public final Integer cartHandoffId;

    /**
     * Must be non-blank for every status other than NONE.
     */
    public final String sourceCartSessionId;

    public final Integer sourceCartVersion;

    /**
     * Required non-blank only for the status with ordinal 2.
     */
    public final String transferredCartSessionId;

    public final String startIdempotencyKey;

    /**
     * Checked only for the status with ordinal 1, and only when validate is called with
     * allowMissingContinueUrl false.
     */
    public final String continueUrl;

    public final String expiresAtIso;

    public final String createdAtIso;

    /**
     * Required non-blank only for ordinal 2, and checked before transferredAtIso.
     */
    public final String claimedAtIso;

    /**
     * Required non-blank only for ordinal 2.
     */
    public final String transferredAtIso;

    /**
     * Required non-blank only for ordinal 4.
     */
    public final String canceledAtIso;

    /**
     * Required non-blank only for ordinal 3.
     */
    public final String expiredAtIso;

    /**
     * Must be non-null and greater than 0 for every status other than NONE; the test uses
     * longValue, so 0 and negative values fail.
     */
    public final Long revision;

    static {
        KioskCartHandoffStatus none = KioskCartHandoffStatus.NONE;
        EMPTY = new KioskCartHandoffSnapshot(none, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    // Each bit of presentMask marks a field that was present; missing fields take their defaults.
    public KioskCartHandoffSnapshot(int presentMask, KioskCartHandoffStatus status, Integer cartHandoffId, String sourceCartSessionId, Integer sourceCartVersion, String transferredCartSessionId, String startIdempotencyKey, String continueUrl, String expiresAtIso, String createdAtIso, String claimedAtIso, String transferredAtIso, String canceledAtIso, String expiredAtIso, Long revision) {
        // Mask bits run in declaration order, from 1 for status up to 8192 for revision; e.g. mask
        // 3 keeps the given status and cartHandoffId and nulls the other twelve fields, while mask
        // 0 gives a snapshot equal to EMPTY.
        if ((presentMask & 1) == 0) {
            // An absent status becomes NONE, never null, while every other absent field becomes
            // null.
            this.status = KioskCartHandoffStatus.NONE;
        } else {
            this.status = status;
        }
        if ((presentMask & 2) == 0) {
            this.cartHandoffId = null;
        } else {
            this.cartHandoffId = cartHandoffId;
        }
        if ((presentMask & 4) == 0) {
            this.sourceCartSessionId = null;
        } else {
            this.sourceCartSessionId = sourceCartSessionId;
        }
        if ((presentMask & 8) == 0) {
            this.sourceCartVersion = null;
        } else {
            this.sourceCartVersion = sourceCartVersion;
        }
        if ((presentMask & 16) == 0) {
            this.transferredCartSessionId = null;
        } else {
            this.transferredCartSessionId = transferredCartSessionId;
        }
        if ((presentMask & 32) == 0) {
            this.startIdempotencyKey = null;
        } else {
            this.startIdempotencyKey = startIdempotencyKey;
        }
        if ((presentMask & 64) == 0) {
            this.continueUrl = null;
        } else {
            this.continueUrl = continueUrl;
        }
        if ((presentMask & 128) == 0) {
            this.expiresAtIso = null;
        } else {
            this.expiresAtIso = expiresAtIso;
        }
        if ((presentMask & 256) == 0) {
            this.createdAtIso = null;
        } else {
            this.createdAtIso = createdAtIso;
        }
        if ((presentMask & 512) == 0) {
            this.claimedAtIso = null;
        } else {
            this.claimedAtIso = claimedAtIso;
        }
        if ((presentMask & 1024) == 0) {
            this.transferredAtIso = null;
        } else {
            this.transferredAtIso = transferredAtIso;
        }
        if ((presentMask & 2048) == 0) {
            this.canceledAtIso = null;
        } else {
            this.canceledAtIso = canceledAtIso;
        }
        if ((presentMask & 4096) == 0) {
            this.expiredAtIso = null;
        } else {
            this.expiredAtIso = expiredAtIso;
        }
        if ((presentMask & 8192) == 0) {
            this.revision = null;
        } else {
            this.revision = revision;
        }
    }

    // Reports the first field that does not fit the snapshot's status.
    public final void validate(boolean allowMissingContinueUrl) {
        // Checks run in a fixed order and stop at the first failure passed to
        // DataClassHelpers.fail; e.g. with cartHandoffId 0 and revision null, only
        // CART_HANDOFF_ID_INVALID is raised, since the id is checked first.
        KioskCartHandoffStatus none = KioskCartHandoffStatus.NONE;
        String expiredAtIso = this.expiredAtIso;
        String canceledAtIso = this.canceledAtIso;
        String transferredAtIso = this.transferredAtIso;
        String claimedAtIso = this.claimedAtIso;
        String createdAtIso = this.createdAtIso;
        Long revision = this.revision;
        String expiresAtIso = this.expiresAtIso;
        String continueUrl = this.continueUrl;
        String startIdempotencyKey = this.startIdempotencyKey;
        String transferredCartSessionId = this.transferredCartSessionId;
        Integer sourceCartVersion = this.sourceCartVersion;
        String sourceCartSessionId = this.sourceCartSessionId;
        KioskCartHandoffStatus status = this.status;
        Integer cartHandoffId = this.cartHandoffId;
        // For NONE, every other field, continueUrl included, must be null; a blank string still
        // counts as present and fails.
        if (status == none) {
            if (cartHandoffId != null || sourceCartSessionId != null || sourceCartVersion != null || transferredCartSessionId != null || startIdempotencyKey != null || continueUrl != null || expiresAtIso != null || revision != null || createdAtIso != null || claimedAtIso != null || transferredAtIso != null || canceledAtIso != null || expiredAtIso != null) {
                DataClassHelpers.fail("CART_HANDOFF_NONE_SNAPSHOT_INVALID");
                return;
            }
        } else {
            // The seven checks below apply to every status other than NONE: a positive id, version
            // and revision, and a non-blank source cart session, idempotency key, expiry and
            // creation time.
            if (cartHandoffId == null || cartHandoffId.intValue() <= 0) {
                DataClassHelpers.fail("CART_HANDOFF_ID_INVALID");
                return;
            }
            // Blank means empty or whitespace only, so "" and "  " fail just as null does.
            if (sourceCartSessionId == null || StringsKt.isBlank(sourceCartSessionId)) {
                DataClassHelpers.fail("CART_HANDOFF_SOURCE_CART_INVALID");
                return;
            }
            if (sourceCartVersion == null || sourceCartVersion.intValue() <= 0) {
                DataClassHelpers.fail("CART_HANDOFF_SOURCE_VERSION_INVALID");
                return;
            }
            if (startIdempotencyKey == null || StringsKt.isBlank(startIdempotencyKey)) {
                DataClassHelpers.fail("CART_HANDOFF_START_IDEMPOTENCY_KEY_INVALID");
                return;
            }
            if (expiresAtIso == null || StringsKt.isBlank(expiresAtIso)) {
                DataClassHelpers.fail("CART_HANDOFF_EXPIRY_INVALID");
                return;
            }
            if (createdAtIso == null || StringsKt.isBlank(createdAtIso)) {
                DataClassHelpers.fail("CART_HANDOFF_CREATED_AT_INVALID");
                return;
            }
            if (revision == null || revision.longValue() <= 0) {
                DataClassHelpers.fail("CART_HANDOFF_REVISION_INVALID");
                return;
            }
            // Status-specific rules are chosen by ordinal: 0 adds none; 1 needs continueUrl; 2
            // needs transferredCartSessionId, claimedAtIso and transferredAtIso; 3 needs
            // expiredAtIso; 4 needs canceledAtIso.
            int ordinal = status.ordinal();
            if (ordinal == 0) {
                return;
            }
            if (ordinal == 1) {
                // allowMissingContinueUrl relaxes only this check; e.g. validate(true) on an
                // ordinal-1 snapshot with a null continueUrl passes.
                if (!allowMissingContinueUrl && (continueUrl == null || StringsKt.isBlank(continueUrl))) {
                    DataClassHelpers.fail("CART_HANDOFF_CONTINUE_URL_INVALID");
                    return;
                }
                return;
            }
            if (ordinal == 2) {
                if (transferredCartSessionId == null || StringsKt.isBlank(transferredCartSessionId)) {
                    DataClassHelpers.fail("CART_HANDOFF_TRANSFERRED_CART_INVALID");
                    return;
                }
                // Because claimedAtIso is checked before transferredAtIso, an ordinal-2 snapshot
                // missing both reports the claim error.
                if (claimedAtIso == null || StringsKt.isBlank(claimedAtIso)) {
                    DataClassHelpers.fail("CART_HANDOFF_CLAIMED_AT_INVALID");
                    return;
                } else {
                    if (transferredAtIso == null || StringsKt.isBlank(transferredAtIso)) {
                        DataClassHelpers.fail("CART_HANDOFF_TRANSFERRED_AT_INVALID");
                        return;
                    }
                    return;
                }
            }
            if (ordinal == 3) {
                if (expiredAtIso == null || StringsKt.isBlank(expiredAtIso)) {
                    DataClassHelpers.fail("CART_HANDOFF_EXPIRED_AT_INVALID");
                    return;
                }
                return;
            }
            // Any ordinal beyond 4 goes to noWhenBranchMatched.
            if (ordinal != 4) {
                DataClassHelpers.noWhenBranchMatched();
                return;
            } else if (canceledAtIso == null || StringsKt.isBlank(canceledAtIso)) {
                DataClassHelpers.fail("CART_HANDOFF_CANCELED_AT_INVALID");
                return;
            }
        }
    }

    /**
     * Compares all fourteen fields one by one. status is compared by identity, which suffices for
     * enum constants, and the others with the null-aware areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskCartHandoffSnapshot)) {
            return false;
        }
        KioskCartHandoffSnapshot kioskCartHandoffSnapshot = (KioskCartHandoffSnapshot) obj;
        if (this.status != kioskCartHandoffSnapshot.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cartHandoffId, kioskCartHandoffSnapshot.cartHandoffId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceCartSessionId, kioskCartHandoffSnapshot.sourceCartSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceCartVersion, kioskCartHandoffSnapshot.sourceCartVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transferredCartSessionId, kioskCartHandoffSnapshot.transferredCartSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startIdempotencyKey, kioskCartHandoffSnapshot.startIdempotencyKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.continueUrl, kioskCartHandoffSnapshot.continueUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiresAtIso, kioskCartHandoffSnapshot.expiresAtIso)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAtIso, kioskCartHandoffSnapshot.createdAtIso)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimedAtIso, kioskCartHandoffSnapshot.claimedAtIso)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transferredAtIso, kioskCartHandoffSnapshot.transferredAtIso)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canceledAtIso, kioskCartHandoffSnapshot.canceledAtIso)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiredAtIso, kioskCartHandoffSnapshot.expiredAtIso)) {
            return false;
        }
        return Intrinsics.areEqual(this.revision, kioskCartHandoffSnapshot.revision);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash in field order, with 0 for null fields. For example, EMPTY
        // hashes to NONE.hashCode() multiplied by 31 thirteen times, with int overflow. Because
        // enum hashCode is identity-based, that value can differ between runs.
        int statusHash = this.status.hashCode() * 31;
        Integer cartHandoffId = this.cartHandoffId;
        int withCartHandoffId = (statusHash + (cartHandoffId == null ? 0 : cartHandoffId.hashCode())) * 31;
        String sourceCartSessionId = this.sourceCartSessionId;
        int withSourceCartSessionId = (withCartHandoffId + (sourceCartSessionId == null ? 0 : sourceCartSessionId.hashCode())) * 31;
        Integer sourceCartVersion = this.sourceCartVersion;
        int withSourceCartVersion = (withSourceCartSessionId + (sourceCartVersion == null ? 0 : sourceCartVersion.hashCode())) * 31;
        String transferredCartSessionId = this.transferredCartSessionId;
        int withTransferredCartSessionId = (withSourceCartVersion + (transferredCartSessionId == null ? 0 : transferredCartSessionId.hashCode())) * 31;
        String startIdempotencyKey = this.startIdempotencyKey;
        int withStartIdempotencyKey = (withTransferredCartSessionId + (startIdempotencyKey == null ? 0 : startIdempotencyKey.hashCode())) * 31;
        String continueUrl = this.continueUrl;
        int withContinueUrl = (withStartIdempotencyKey + (continueUrl == null ? 0 : continueUrl.hashCode())) * 31;
        String expiresAtIso = this.expiresAtIso;
        int withExpiresAtIso = (withContinueUrl + (expiresAtIso == null ? 0 : expiresAtIso.hashCode())) * 31;
        String createdAtIso = this.createdAtIso;
        int withCreatedAtIso = (withExpiresAtIso + (createdAtIso == null ? 0 : createdAtIso.hashCode())) * 31;
        String claimedAtIso = this.claimedAtIso;
        int withClaimedAtIso = (withCreatedAtIso + (claimedAtIso == null ? 0 : claimedAtIso.hashCode())) * 31;
        String transferredAtIso = this.transferredAtIso;
        int withTransferredAtIso = (withClaimedAtIso + (transferredAtIso == null ? 0 : transferredAtIso.hashCode())) * 31;
        String canceledAtIso = this.canceledAtIso;
        int withCanceledAtIso = (withTransferredAtIso + (canceledAtIso == null ? 0 : canceledAtIso.hashCode())) * 31;
        String expiredAtIso = this.expiredAtIso;
        int withExpiredAtIso = (withCanceledAtIso + (expiredAtIso == null ? 0 : expiredAtIso.hashCode())) * 31;
        Long revision = this.revision;
        return withExpiredAtIso + (revision != null ? revision.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields appear as name=value pairs in declaration order. Each appendFields call is given
        // a value, the next label, that label's value and the label after it, so every call ends
        // with the label whose value comes first in the next call.
        StringBuilder sb = new StringBuilder("KioskCartHandoffSnapshot(status=");
        sb.append(this.status);
        sb.append(", cartHandoffId=");
        sb.append(this.cartHandoffId);
        sb.append(", sourceCartSessionId=");
        sb.append(this.sourceCartSessionId);
        sb.append(", sourceCartVersion=");
        sb.append(this.sourceCartVersion);
        sb.append(", transferredCartSessionId=");
        DataClassHelpers.appendFields(sb, this.transferredCartSessionId, ", startIdempotencyKey=", this.startIdempotencyKey, ", continueUrl=");
        DataClassHelpers.appendFields(sb, this.continueUrl, ", expiresAtIso=", this.expiresAtIso, ", createdAtIso=");
        DataClassHelpers.appendFields(sb, this.createdAtIso, ", claimedAtIso=", this.claimedAtIso, ", transferredAtIso=");
        DataClassHelpers.appendFields(sb, this.transferredAtIso, ", canceledAtIso=", this.canceledAtIso, ", expiredAtIso=");
        sb.append(this.expiredAtIso);
        sb.append(", revision=");
        sb.append(this.revision);
        sb.append(")");
        return sb.toString();
    }

    public KioskCartHandoffSnapshot(KioskCartHandoffStatus status, Integer cartHandoffId, String sourceCartSessionId, Integer sourceCartVersion, String transferredCartSessionId, String startIdempotencyKey, String continueUrl, String expiresAtIso, String createdAtIso, String claimedAtIso, String transferredAtIso, String canceledAtIso, String expiredAtIso, Long revision) {
        // getClass() null-checks status; the other thirteen arguments may be null, and nothing is
        // validated here.
        status.getClass();
        this.status = status;
        this.cartHandoffId = cartHandoffId;
        this.sourceCartSessionId = sourceCartSessionId;
        this.sourceCartVersion = sourceCartVersion;
        this.transferredCartSessionId = transferredCartSessionId;
        this.startIdempotencyKey = startIdempotencyKey;
        this.continueUrl = continueUrl;
        this.expiresAtIso = expiresAtIso;
        this.createdAtIso = createdAtIso;
        this.claimedAtIso = claimedAtIso;
        this.transferredAtIso = transferredAtIso;
        this.canceledAtIso = canceledAtIso;
        this.expiredAtIso = expiredAtIso;
        this.revision = revision;
    }
}
