/*
 * Immutable snapshot of the kiosk shell: mode, pairing details, revision counters and status
 * flags. equals, hashCode and toString are value-based and cover all 26 fields. Only mode,
 * deviceId and pairingOperation are required; the other reference fields may be null. Because
 * nothing is mutable, a changed state means constructing a new instance, and two snapshots built
 * from equal values compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KioskShellState {
    public final KioskMode mode;
    /**
     * May be null; equals treats a null kiosk as matching only another null, and hashCode counts
     * it as 0.
     */
    public final Connection kiosk;
    public final String deviceId;
    /**
     * pairingCode and pairingCodeExpiresAtIso are independent nullable strings; the constructor
     * neither parses the timestamp nor requires both to be set together.
     */
    public final String pairingCode;
    public final String pairingCodeExpiresAtIso;
    /**
     * Boxed and nullable, unlike visitorRevision. equals compares it by value through
     * Intrinsics.areEqual, so two distinct Long objects holding the same number match.
     */
    public final Long pairingAttemptRevision;
    public final PairingOperation pairingOperation;
    /**
     * Nullable like pairingAttemptRevision and compared the same way.
     */
    public final Long sessionRevision;
    public final boolean isSessionBound;
    public final boolean isRuntimeSynchronized;
    public final boolean isRuntimeLockKnown;
    public final boolean isLocked;
    public final boolean isCatalogSynchronized;
    public final boolean isCatalogRenderable;
    public final boolean hasDurableCheckoutActivity;
    public final boolean isVisitorIdleResetAvailable;
    /**
     * visitorRevision and visitorCartMutationRevision are primitive longs, so they are never null
     * and compare with ==; no range is enforced.
     */
    public final long visitorRevision;
    public final boolean hasAbandonedVisitorState;
    public final long visitorCartMutationRevision;
    public final boolean hasSafeCounterReceipt;
    public final boolean isSafeCounterReceiptShown;
    public final boolean isSafeCounterReceiptHeld;
    public final boolean isHandoffClaimPaused;
    /**
     * Stored independently of hasScreensaverMedia; the constructor does not derive either one from
     * the other.
     */
    public final ScreensaverMedia screensaverSnapshot;
    public final boolean hasScreensaverMedia;
    public final String errorCode;
    public KioskShellState(KioskMode mode, Connection kiosk, String deviceId, String pairingCode, String pairingCodeExpiresAtIso, Long pairingAttemptRevision, PairingOperation pairingOperation, Long sessionRevision, boolean isSessionBound, boolean isRuntimeSynchronized, boolean isRuntimeLockKnown, boolean isLocked, boolean isCatalogSynchronized, boolean isCatalogRenderable, boolean hasDurableCheckoutActivity, boolean isVisitorIdleResetAvailable, long visitorRevision, boolean hasAbandonedVisitorState, long visitorCartMutationRevision, boolean hasSafeCounterReceipt, boolean isSafeCounterReceiptShown, boolean isSafeCounterReceiptHeld, boolean isHandoffClaimPaused, ScreensaverMedia screensaverSnapshot, boolean hasScreensaverMedia, String errorCode) {
        // Only these three are null-checked. hashCode calls hashCode on each of them without a
        // guard and relies on this check, so a null fails at construction rather than later.
        mode.getClass();
        deviceId.getClass();
        pairingOperation.getClass();
        this.mode = mode;
        this.kiosk = kiosk;
        this.deviceId = deviceId;
        this.pairingCode = pairingCode;
        this.pairingCodeExpiresAtIso = pairingCodeExpiresAtIso;
        this.pairingAttemptRevision = pairingAttemptRevision;
        this.pairingOperation = pairingOperation;
        this.sessionRevision = sessionRevision;
        this.isSessionBound = isSessionBound;
        this.isRuntimeSynchronized = isRuntimeSynchronized;
        this.isRuntimeLockKnown = isRuntimeLockKnown;
        this.isLocked = isLocked;
        this.isCatalogSynchronized = isCatalogSynchronized;
        this.isCatalogRenderable = isCatalogRenderable;
        this.hasDurableCheckoutActivity = hasDurableCheckoutActivity;
        this.isVisitorIdleResetAvailable = isVisitorIdleResetAvailable;
        this.visitorRevision = visitorRevision;
        this.hasAbandonedVisitorState = hasAbandonedVisitorState;
        this.visitorCartMutationRevision = visitorCartMutationRevision;
        this.hasSafeCounterReceipt = hasSafeCounterReceipt;
        this.isSafeCounterReceiptShown = isSafeCounterReceiptShown;
        this.isSafeCounterReceiptHeld = isSafeCounterReceiptHeld;
        this.isHandoffClaimPaused = isHandoffClaimPaused;
        this.screensaverSnapshot = screensaverSnapshot;
        this.hasScreensaverMedia = hasScreensaverMedia;
        this.errorCode = errorCode;
    }

    /**
     * Checks the same-instance case first, then compares field by field in declaration order and
     * stops at the first difference. mode and pairingOperation are compared with ==; the other
     * references use Intrinsics.areEqual, which treats two nulls as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskShellState)) {
            return false;
        }
        KioskShellState kioskShellState = (KioskShellState) obj;
        return this.mode == kioskShellState.mode && Intrinsics.areEqual(this.kiosk, kioskShellState.kiosk) && Intrinsics.areEqual(this.deviceId, kioskShellState.deviceId) && Intrinsics.areEqual(this.pairingCode, kioskShellState.pairingCode) && Intrinsics.areEqual(this.pairingCodeExpiresAtIso, kioskShellState.pairingCodeExpiresAtIso) && Intrinsics.areEqual(this.pairingAttemptRevision, kioskShellState.pairingAttemptRevision) && this.pairingOperation == kioskShellState.pairingOperation && Intrinsics.areEqual(this.sessionRevision, kioskShellState.sessionRevision) && this.isSessionBound == kioskShellState.isSessionBound && this.isRuntimeSynchronized == kioskShellState.isRuntimeSynchronized && this.isRuntimeLockKnown == kioskShellState.isRuntimeLockKnown && this.isLocked == kioskShellState.isLocked && this.isCatalogSynchronized == kioskShellState.isCatalogSynchronized && this.isCatalogRenderable == kioskShellState.isCatalogRenderable && this.hasDurableCheckoutActivity == kioskShellState.hasDurableCheckoutActivity && this.isVisitorIdleResetAvailable == kioskShellState.isVisitorIdleResetAvailable && this.visitorRevision == kioskShellState.visitorRevision && this.hasAbandonedVisitorState == kioskShellState.hasAbandonedVisitorState && this.visitorCartMutationRevision == kioskShellState.visitorCartMutationRevision && this.hasSafeCounterReceipt == kioskShellState.hasSafeCounterReceipt && this.isSafeCounterReceiptShown == kioskShellState.isSafeCounterReceiptShown && this.isSafeCounterReceiptHeld == kioskShellState.isSafeCounterReceiptHeld && this.isHandoffClaimPaused == kioskShellState.isHandoffClaimPaused && Intrinsics.areEqual(this.screensaverSnapshot, kioskShellState.screensaverSnapshot) && this.hasScreensaverMedia == kioskShellState.hasScreensaverMedia && Intrinsics.areEqual(this.errorCode, kioskShellState.errorCode);
    }

    public final int hashCode() {
        // A 31-multiplier chain in declaration order, so reordering the fields changes every hash.
        // Each null field contributes 0: with mode hashing to 5 and a null kiosk, modeHash is
        // 5*31+0 = 155. The int arithmetic wraps silently on overflow.
        int modeHash = (this.mode.hashCode() * 31) + (this.kiosk == null ? 0 : this.kiosk.hashCode());
        int deviceIdHash = DataClassHelpers.hashString(this.deviceId, modeHash * 31, 31);
        // Each step is the running total plus the field's hash, times 31: a deviceIdHash of 10
        // with a null pairingCode gives (10+0)*31 = 310.
        int pairingCodeHash = (deviceIdHash + (this.pairingCode == null ? 0 : this.pairingCode.hashCode())) * 31;
        String expiresAtIso = this.pairingCodeExpiresAtIso;
        int expiresAtHash = (pairingCodeHash + (expiresAtIso == null ? 0 : expiresAtIso.hashCode())) * 31;
        Long attemptRevision = this.pairingAttemptRevision;
        int attemptHash = (expiresAtHash + (attemptRevision == null ? 0 : attemptRevision.hashCode())) * 31;
        int operationHash = (this.pairingOperation.hashCode() + attemptHash) * 31;
        Long sessionRevision = this.sessionRevision;
        // Folds in sessionRevision, then the boolean and long fields, through nested helper calls.
        // The innermost call takes isSessionBound and the outermost takes isHandoffClaimPaused,
        // which keeps declaration order.
        int flagsHash = DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean(DataClassHelpers.hashLong(DataClassHelpers.hashBoolean(DataClassHelpers.hashLong(DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean((operationHash + (sessionRevision == null ? 0 : sessionRevision.hashCode())) * 31, 31, this.isSessionBound), 31, this.isRuntimeSynchronized), 31, this.isRuntimeLockKnown), 31, this.isLocked), 31, this.isCatalogSynchronized), 31, this.isCatalogRenderable), 31, this.hasDurableCheckoutActivity), 31, this.isVisitorIdleResetAvailable), this.visitorRevision, 31), 31, this.hasAbandonedVisitorState), this.visitorCartMutationRevision, 31), 31, this.hasSafeCounterReceipt), 31, this.isSafeCounterReceiptShown), 31, this.isSafeCounterReceiptHeld), 31, this.isHandoffClaimPaused);
        ScreensaverMedia screensaverMedia = this.screensaverSnapshot;
        int screensaverHash = DataClassHelpers.hashBoolean((flagsHash + (screensaverMedia == null ? 0 : screensaverMedia.hashCode())) * 31, 31, this.hasScreensaverMedia);
        String errorCode = this.errorCode;
        // errorCode is added last with no further multiplication, ending the chain.
        return screensaverHash + (errorCode != null ? errorCode.hashCode() : 0);
    }

    /**
     * Reads the fields into locals, then writes name=value pairs in declaration order inside
     * KioskShellState(...). Several labels are passed as arguments to DataClassHelpers rather than
     * appended directly, so a new field's label must go into the right helper argument.
     */
    public final String toString() {
        KioskMode mode = this.mode;
        Connection kiosk = this.kiosk;
        String deviceId = this.deviceId;
        String pairingCode = this.pairingCode;
        String pairingCodeExpiresAtIso = this.pairingCodeExpiresAtIso;
        Long pairingAttemptRevision = this.pairingAttemptRevision;
        PairingOperation pairingOperation = this.pairingOperation;
        Long sessionRevision = this.sessionRevision;
        boolean isSessionBound = this.isSessionBound;
        boolean isRuntimeSynchronized = this.isRuntimeSynchronized;
        boolean isRuntimeLockKnown = this.isRuntimeLockKnown;
        boolean isLocked = this.isLocked;
        boolean isCatalogSynchronized = this.isCatalogSynchronized;
        boolean isCatalogRenderable = this.isCatalogRenderable;
        boolean hasDurableCheckoutActivity = this.hasDurableCheckoutActivity;
        boolean isVisitorIdleResetAvailable = this.isVisitorIdleResetAvailable;
        long visitorRevision = this.visitorRevision;
        boolean hasAbandonedVisitorState = this.hasAbandonedVisitorState;
        long visitorCartMutationRevision = this.visitorCartMutationRevision;
        boolean hasSafeCounterReceipt = this.hasSafeCounterReceipt;
        boolean isSafeCounterReceiptShown = this.isSafeCounterReceiptShown;
        boolean isSafeCounterReceiptHeld = this.isSafeCounterReceiptHeld;
        boolean isHandoffClaimPaused = this.isHandoffClaimPaused;
        ScreensaverMedia screensaverSnapshot = this.screensaverSnapshot;
        boolean hasScreensaverMedia = this.hasScreensaverMedia;
        String errorCode = this.errorCode;
        StringBuilder sb = new StringBuilder();
        sb.append("KioskShellState(mode=");
        sb.append(mode);
        sb.append(", kiosk=");
        sb.append(kiosk);
        sb.append(", deviceId=");
        // Each helper call ends with the label of the field appended next, so the value on the
        // following line must match that label.
        DataClassHelpers.appendPair(sb, deviceId, ", pairingCode=", pairingCode, ", pairingCodeExpiresAtIso=");
        sb.append(pairingCodeExpiresAtIso);
        sb.append(", pairingAttemptRevision=");
        sb.append(pairingAttemptRevision);
        sb.append(", pairingOperation=");
        sb.append(pairingOperation);
        sb.append(", sessionRevision=");
        sb.append(sessionRevision);
        sb.append(", isSessionBound=");
        // Booleans go through the helper in pairs: a value, the next label, a value, and then a
        // trailing label.
        DataClassHelpers.appendBooleans(sb, isSessionBound, ", isRuntimeSynchronized=", isRuntimeSynchronized, ", isRuntimeLockKnown=");
        DataClassHelpers.appendBooleans(sb, isRuntimeLockKnown, ", isLocked=", isLocked, ", isCatalogSynchronized=");
        DataClassHelpers.appendBooleans(sb, isCatalogSynchronized, ", isCatalogRenderable=", isCatalogRenderable, ", hasDurableCheckoutActivity=");
        DataClassHelpers.appendBooleans(sb, hasDurableCheckoutActivity, ", isVisitorIdleResetAvailable=", isVisitorIdleResetAvailable, ", visitorRevision=");
        sb.append(visitorRevision);
        sb.append(", hasAbandonedVisitorState=");
        sb.append(hasAbandonedVisitorState);
        sb.append(", visitorCartMutationRevision=");
        sb.append(visitorCartMutationRevision);
        sb.append(", hasSafeCounterReceipt=");
        DataClassHelpers.appendBooleans(sb, hasSafeCounterReceipt, ", isSafeCounterReceiptShown=", isSafeCounterReceiptShown, ", isSafeCounterReceiptHeld=");
        DataClassHelpers.appendBooleans(sb, isSafeCounterReceiptHeld, ", isHandoffClaimPaused=", isHandoffClaimPaused, ", screensaverSnapshot=");
        sb.append(screensaverSnapshot);
        sb.append(", hasScreensaverMedia=");
        sb.append(hasScreensaverMedia);
        sb.append(", errorCode=");
        // The closing parenthesis is passed together with errorCode, and the helper returns the
        // finished string.
        return StringBuilderUtils.appendAndBuild(sb, errorCode, ")");
    }
}
