/*
 * Turns raw results from fiscal registers and payment terminals into app-level categories. Numeric
 * driver and result codes and status strings become FiscalErrorCode values. A DeviceException plus
 * the register state it was in becomes a FailureInfo carrying a RecoveryAction and a reason
 * string. Payment outcomes become Russian user messages. The three static key sets are shared
 * lookup tables that classifyError reads. describeFailure reads the reason strings that
 * classifyError writes, so those strings must stay in sync between the two methods.
 */
package unnamed;

import java.util.Set;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

public abstract class ErrorMapper {

    /**
     * Register states that classifyError accepts for paper, cover, connection, open-receipt and
     * shift failures. "serial" is a member too, so a shift-kind error in that state is reported as
     * "shift" before the serial check runs.
     */
    public static final Set shiftStateKeys = SetsKt.setOf(new String[]{"settings", "open", "connect", "status", "select_ld", "serial", "receipt_state", "shift", "last_document"});
    /**
     * Checked only in the driver-specific code-80 branch of classifyError.
     */
    public static final Set receiptKeys = SetsKt.setOf(new String[]{"text", "open_receipt"});
    /**
     * Extra states, beyond shiftStateKeys, in which paper and cover failures are still classified.
     */
    public static final Set paperErrorKeys = SetsKt.setOf(new String[]{"paper", "cover_open", "open_receipt", "open_receipt_found", "operator"});

    /**
     * The first matching check wins and any unlisted code gives OTHER, including negatives. For
     * example, 3 gives NO_CONNECTION, 166 joins the 120/121/136/137 group as FN, and both 68 and
     * 141 give SHIFT_EXPIRED.
     */
    public static final FiscalErrorCode fromErrorCode(int code) {
        if (code == 1 || code == 2 || code == 3 || code == 4) {
            return FiscalErrorCode.NO_CONNECTION;
        }
        if (code == 5) {
            return FiscalErrorCode.PROTOCOL;
        }
        if (code == 44) {
            return FiscalErrorCode.NO_PAPER;
        }
        if (code == 45) {
            return FiscalErrorCode.COVER_OPEN;
        }
        if (code == 120 || code == 121 || code == 136 || code == 137) {
            return FiscalErrorCode.FN;
        }
        switch (code) {
            case 11:
                return FiscalErrorCode.NOT_SUPPORTED;
            case 68:
            case 141:
                return FiscalErrorCode.SHIFT_EXPIRED;
            case 73:
                return FiscalErrorCode.CLOSED_SHIFT;
            case 82:
                return FiscalErrorCode.OPEN_RECEIPT;
            case 143:
                return FiscalErrorCode.TAXATION;
            case 166:
                return FiscalErrorCode.FN;
            case 197:
            case 214:
            case 221:
            case 241:
                return FiscalErrorCode.PROTOCOL;
            default:
                return FiscalErrorCode.OTHER;
        }
    }

    /**
     * True for code "16" or "34", or when linkLost is set. payment must be non-null because its
     * fields are read directly.
     */
    public static final boolean isBankLinkError(Payment payment) {
        String code = payment.code;
        return Intrinsics.areEqual(code, "16") || Intrinsics.areEqual(code, "34") || payment.linkLost;
    }

    /**
     * The branch order sets priority: paper and cover checks come first, then connection, then
     * printing or receipt states, then open receipt, then shift, then serial, then total mismatch.
     * A null result means the error was not recognized, and callers must handle it.
     */
    public static final FailureInfo classifyError(DeviceException exception, Throwable cause) {
        FiscalErrorCode kind = exception.kind;
        String driver = exception.driver;
        int code = exception.code;
        String state = exception.state;
        FiscalErrorCode noPaper = FiscalErrorCode.NO_PAPER;
        RecoveryAction needsStaff = RecoveryAction.NEEDS_STAFF;
        Set paperKeys = paperErrorKeys;
        Set stateKeys = shiftStateKeys;
        // Example: kind NO_PAPER with state "operator", which is only in paperErrorKeys, still
        // yields NEEDS_STAFF with reason "paper".
        if (kind == noPaper && (stateKeys.contains(state) || paperKeys.contains(state))) {
            return new FailureInfo(needsStaff, "paper", "", cause);
        }
        if (kind == FiscalErrorCode.COVER_OPEN && (stateKeys.contains(state) || paperKeys.contains(state))) {
            return new FailureInfo(needsStaff, "cover_open", "", cause);
        }
        RecoveryAction retryLater = RecoveryAction.TRANSIENT;
        // Driver code 221 for this one driver counts as a lost connection here, even though
        // fromErrorCode maps 221 to PROTOCOL.
        if (stateKeys.contains(state) && (kind == FiscalErrorCode.NO_CONNECTION || (Intrinsics.areEqual(driver, "atol") && code == 221))) {
            return new FailureInfo(retryLater, "port", "port", cause);
        }
        // Negated test: the code falls to the final return when the state is "printing", or when
        // the driver-specific code 80 comes in a receipt state. Both paths give TRANSIENT
        // "port"/"register".
        if (!Intrinsics.areEqual(state, "printing") && (!Intrinsics.areEqual(driver, "shtrih") || code != 80 || !receiptKeys.contains(state))) {
            // Also negated: state "open_receipt_found", or an OPEN_RECEIPT kind in a shift state
            // or "open_receipt", reaches the TRANSIENT "port"/"register" result at the end of this
            // branch.
            if (!Intrinsics.areEqual(state, "open_receipt_found") && (kind != FiscalErrorCode.OPEN_RECEIPT || (!stateKeys.contains(state) && !Intrinsics.areEqual(state, "open_receipt")))) {
                FiscalErrorCode closedShift = FiscalErrorCode.CLOSED_SHIFT;
                RecoveryAction finalAction = RecoveryAction.FINAL;
                // A CLOSED_SHIFT or SHIFT_EXPIRED kind in a shift state or "open_receipt" skips
                // this block and ends as FINAL "shift".
                if ((kind != closedShift && kind != FiscalErrorCode.SHIFT_EXPIRED) || (!stateKeys.contains(state) && !Intrinsics.areEqual(state, "open_receipt"))) {
                    // "serial" only reaches here with a non-shift kind, and then needs code 0 to
                    // give FINAL "serial".
                    if (!Intrinsics.areEqual(state, "serial") || code != 0) {
                        if (Intrinsics.areEqual(state, "total_mismatch")) {
                            return new FailureInfo(finalAction, "total_mismatch", "", cause);
                        }
                        return null;
                    }
                    return new FailureInfo(finalAction, "serial", "", cause);
                }
                return new FailureInfo(finalAction, "shift", "", cause);
            }
            return new FailureInfo(retryLater, "port", "register", cause);
        }
        return new FailureInfo(retryLater, "port", "register", cause);
    }

    /**
     * Explicit reason strings are checked first, then errorCode "116", then code "34" or "53". If
     * none match, the terminal's own message is used, or a generic failure text when that message
     * is null or blank. Code "16" counts as a bank-link error in isBankLinkError but gets no
     * specific text here.
     */
    public static final String getUserMessage(Payment payment) {
        String code = payment.code;
        String reason = payment.reason;
        if (Intrinsics.areEqual(reason, "insufficient_funds")) {
            return "Недостаточно средств на карте";
        }
        if (Intrinsics.areEqual(reason, "no_bank_link")) {
            return "Нет связи с банком";
        }
        if (Intrinsics.areEqual(reason, "cancelled_on_terminal")) {
            return "Оплата прервана на терминале";
        }
        if (Intrinsics.areEqual(payment.errorCode, "116")) {
            return "Недостаточно средств на карте";
        }
        if (Intrinsics.areEqual(code, "34")) {
            return "Нет связи с банком";
        }
        if (Intrinsics.areEqual(code, "53")) {
            return "Оплата прервана на терминале";
        }
        String message = payment.message;
        return message == null || StringsKt.isBlank(message) ? "Оплата не прошла" : message;
    }

    /**
     * A CaptionedBridge with dismissible set always counts. Otherwise the result is true only when
     * th is a DeviceException whose kind is FN, TAXATION, NOT_SUPPORTED or NO_DRIVER. For any
     * other throwable the set lookup is made with null.
     */
    public static final boolean isFiscalError(Throwable th) {
        CaptionedBridge captionedBridge = th instanceof CaptionedBridge ? (CaptionedBridge) th : null;
        if (captionedBridge == null || !captionedBridge.dismissible) {
            FiscalErrorCode[] codes = new FiscalErrorCode[4];
            FiscalErrorCode fiscalErrorCode = FiscalErrorCode.NOT_SUPPORTED;
            FiscalErrorCode fiscalErrorCode2 = FiscalErrorCode.NO_DRIVER;
            codes[0] = FiscalErrorCode.FN;
            codes[1] = FiscalErrorCode.TAXATION;
            codes[2] = fiscalErrorCode;
            codes[3] = fiscalErrorCode2;
            Iterable iterable = (Iterable) SetsKt.setOf(codes);
            DeviceException exception = th instanceof DeviceException ? (DeviceException) th : null;
            if (!CollectionsKt.contains(iterable, exception != null ? exception.kind : null)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Chooses the hint by enum ordinal (3, 4, 5, 6 or 8) and returns "" for every other ordinal.
     * Reordering or inserting FiscalErrorCode constants silently changes which hint is shown. A
     * null argument throws NullPointerException on ordinal().
     */
    public static final String getHint(FiscalErrorCode fiscalErrorCode) {
        int ordinal = fiscalErrorCode.ordinal();
        return ordinal != 3 ? ordinal != 4 ? ordinal != 5 ? ordinal != 6 ? ordinal != 8 ? "" : " — проблема с фискальным накопителем: нужен сервисный центр" : " — смена закрыта: откройте её" : " — смена старше 24 часов: закройте её" : " — открыта крышка кассы" : " — в кассе нет бумаги: заправьте ленту";
    }

    // Keeps the first 19 characters of the date-time and appends the zone offset;
    // returns the input unchanged when it cannot be parsed.
    public static final String toIsoDateTime(String value, TimeZone zone) {
        // Holds either the built string or a Result.Failure, so any Throwable from parsing or zone
        // lookup falls back to returning value unchanged.
        Object result;
        try {
            // Only the first 19 characters are parsed and kept, so fractional seconds or an
            // existing offset are dropped before the zone's offset for that local time is
            // appended.
            String offset = TimeZoneKt.offsetAt(zone, TimeZoneKt.toInstant(LocalDateTime.Companion.parse(StringsKt.take(value, 19), LocalDateTime.Formats.INSTANCE.getISO()), zone)).toString();
            // A zero offset prints as "Z", so it is rewritten to "+00:00" and the suffix is always
            // numeric.
            String suffix = offset.equals("Z") ? "+00:00" : offset;
            StringBuilder sb = new StringBuilder();
            sb.append(StringsKt.take(value, 19));
            sb.append(suffix);
            result = sb.toString();
        } catch (Throwable th) {
            result = new Result.Failure(th);
        }
        if (result instanceof Result.Failure) {
            return value;
        }
        return (String) result;
    }

    /**
     * The "paper" and "cover_open" reasons from classifyError wrap the cause message in a Russian
     * instruction. Any other reason returns the bare message, or "" when it is null. cause must be
     * non-null.
     */
    public static final String describeFailure(FailureInfo failureInfo) {
        Throwable cause = failureInfo.cause;
        String reason = failureInfo.reason;
        if (Intrinsics.areEqual(reason, "paper")) {
            StringBuilder sb = new StringBuilder();
            sb.append("В кассе нет бумаги: заправьте ленту (");
            sb.append(cause.getMessage());
            sb.append(')');
            return sb.toString();
        }
        if (Intrinsics.areEqual(reason, "cover_open")) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Открыта крышка кассы: закройте её (");
            sb2.append(cause.getMessage());
            sb2.append(')');
            return sb2.toString();
        }
        String message = cause.getMessage();
        return message == null ? "" : message;
    }

    /**
     * -34 is tested before the general negative rule, so it gives NO_PAPER rather than
     * NO_CONNECTION. Other examples: -1 gives NO_CONNECTION, 88 gives NO_PAPER, and 3 gives FN,
     * whereas fromErrorCode maps 3 to NO_CONNECTION because it uses a separate code space.
     */
    public static final FiscalErrorCode fromResultCode(int code) {
        FiscalErrorCode fiscalErrorCode = FiscalErrorCode.NO_PAPER;
        return code == -34 ? fiscalErrorCode : code < 0 ? FiscalErrorCode.NO_CONNECTION : (code == 107 || code == 88) ? fiscalErrorCode : (code == 22 || code == 78) ? FiscalErrorCode.SHIFT_EXPIRED : code == 74 ? FiscalErrorCode.OPEN_RECEIPT : (code == 3 || code == 5 || code == 18 || code == 20 || code == 47 || code == 48) ? FiscalErrorCode.FN : code == 55 ? FiscalErrorCode.NOT_SUPPORTED : FiscalErrorCode.OTHER;
    }

    /**
     * A Java switch on a null String throws NullPointerException, so status must be non-null. For
     * "shift", details containing "state 2" or "ECRMode 3" means SHIFT_EXPIRED; otherwise the
     * result is CLOSED_SHIFT.
     */
    public static final FiscalErrorCode fromStatus(String status, String details) {
        switch (status) {
            case "no_taxation":
                return FiscalErrorCode.TAXATION;
            case "paper":
                return FiscalErrorCode.NO_PAPER;
            case "shift":
                return (StringsKt.contains(details, "state 2", false) || StringsKt.contains(details, "ECRMode 3", false)) ? FiscalErrorCode.SHIFT_EXPIRED : FiscalErrorCode.CLOSED_SHIFT;
            case "open_receipt_found":
                return FiscalErrorCode.OPEN_RECEIPT;
            case "cover_open":
                return FiscalErrorCode.COVER_OPEN;
            default:
                return FiscalErrorCode.OTHER;
        }
    }
}
