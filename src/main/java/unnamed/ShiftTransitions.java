/*
 * Drives a shift-closing sequence and decides whether a register may work on a shift. transition
 * moves a ShiftOperation through the steps settlement, slip, z, an optional open, and done, taking
 * one matching event at a time. classify turns shift data, an optional operation and timestamps
 * into a ShiftStatus. toRegisterResult maps that status to a RegisterResult. All methods are
 * static and keep no state.
 */
package unnamed;

import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ShiftTransitions {

    public static final ShiftTransitions INSTANCE = new ShiftTransitions();

    public static final Set<String> VALID_MODES = SetsKt.setOf(new String[]{"auto", "catch_up", "stale"});

    /**
     * Each step accepts exactly one event type and returns a copy set to the next step. Any other
     * pairing throws ShiftStateException naming the shift, the step and the event class. Only
     * settlement copies the report id, operator id and report time from CloseResult.
     */
    public static ShiftOperation transition(ShiftOperation current, ShiftEvent event) {
        String step = current.step;
        if (Intrinsics.areEqual(step, "settlement") && (event instanceof CloseResult)) {
            CloseResult closeResult = (CloseResult) event;
            return ShiftOperation.copy$default(current, "slip", closeResult.reportId, closeResult.operatorId, closeResult.reportTime, 0, 15423);
        }
        if (Intrinsics.areEqual(step, "slip") && (event instanceof SlipPrinted)) {
            return ShiftOperation.copy$default(current, "z", null, null, null, 0, 16319);
        }
        if (Intrinsics.areEqual(step, "z") && (event instanceof ZReportPrinted)) {
            // When reopenRequested is set, the flow waits at open for ShiftOpened instead of
            // ending at done.
            return ShiftOperation.copy$default(current, current.reopenRequested ? "open" : "done", null, null, null, 0, 16319);
        }
        if (Intrinsics.areEqual(step, "open") && (event instanceof ShiftOpened)) {
            return ShiftOperation.copy$default(current, "done", null, null, null, ((ShiftOpened) event).closeAttempts, 8127);
        }
        String shiftId = current.shiftId;
        String eventName = Reflection.getOrCreateKotlinClass(event.getClass()).getSimpleName();
        throw new ShiftStateException("shift " + shiftId + " at step " + step + ": " + eventName + " does not belong here");
    }

    /**
     * Checks run in a fixed order and the first match wins. An operation whose isDone() is false
     * gives ShiftInProgress even when shiftInfo is null.
     */
    public static ShiftStatus classify(ShiftInfo shiftInfo, ShiftOperation shiftOperation, long openedAt, Long closingAt, long now) {
        if (shiftOperation != null && !shiftOperation.isDone()) {
            return new ShiftInProgress(shiftOperation);
        }
        if (shiftInfo == null) {
            return NoShiftInfo.INSTANCE;
        }
        int status = shiftInfo.status;
        int shiftNumber = shiftInfo.shiftNumber;
        // This grace case needs all of the following: a done operation with shiftId "close",
        // zero close attempts, a non-zero status, and the same shift number in shiftInfo.
        if (shiftOperation != null && shiftOperation.isDone() && Intrinsics.areEqual(shiftOperation.shiftId, "close") && shiftOperation.closeAttempts == 0 && status != 0 && shiftNumber == shiftOperation.shiftNumber) {
            // Example: a start 600000 ms before now gives elapsed 600000, which returns
            // ShiftClosed. A start time after now makes elapsed negative, and the normal checks
            // run instead.
            long elapsed = now - shiftOperation.startedAtMillis;
            // a close started less than 30 minutes ago counts as closed
            if (0 <= elapsed && elapsed < 1800000L) {
                return new ShiftClosed(shiftNumber);
            }
        }
        if (status == 0) {
            return new ShiftClosed(shiftNumber);
        }
        if (status == 2) {
            return new ShiftExpired(shiftNumber, ExpiryReason.REGISTER_EXPIRED);
        }
        long deadlineMillis = shiftInfo.deadlineMillis;
        // A deadline of zero skips this check.
        if (deadlineMillis != 0 && now >= deadlineMillis) {
            return new ShiftExpired(shiftNumber, ExpiryReason.REGISTER_EXPIRED);
        }
        // Example: a shift opened 25 hours before now gives 90000000, which is at least 86400000,
        // so it is OVER_24H.
        if (now - openedAt >= 86400000L) {
            return new ShiftExpired(shiftNumber, ExpiryReason.OVER_24H);
        }
        if (closingAt != null && openedAt < closingAt.longValue()) {
            return new ShiftExpired(shiftNumber, ExpiryReason.BEFORE_CLOSING);
        }
        return new ShiftOpenSince(shiftNumber, openedAt);
    }

    /**
     * allowRecovery only changes the result for closed and expired shifts. NoShiftInfo is always
     * rejected as offline. Any other status reaches ErrorReporter.noWhenBranchMatched and then
     * returns null.
     */
    public static RegisterResult toRegisterResult(ShiftStatus status, boolean allowRecovery) {
        if (status instanceof ShiftOpenSince) {
            return RegisterAllowed.INSTANCE;
        }
        if (status instanceof ShiftInProgress) {
            return RegisterInProgress.INSTANCE;
        }
        if (status instanceof ShiftClosed) {
            return allowRecovery ? RegisterReopenable.INSTANCE : new RegisterRejected(RejectReason.REGISTER_SHIFT_CLOSED);
        }
        if (status instanceof ShiftExpired) {
            return allowRecovery ? RegisterStaleRecoverable.INSTANCE : new RegisterRejected(RejectReason.REGISTER_SHIFT_STALE);
        }
        if (status.equals(NoShiftInfo.INSTANCE)) {
            return new RegisterRejected(RejectReason.REGISTER_OFFLINE);
        }
        throw new NoWhenBranchMatchedException();
    }
}
