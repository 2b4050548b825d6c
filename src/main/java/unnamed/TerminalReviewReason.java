package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.TerminalReviewReason: its constants in the order of their serial names. */
public enum TerminalReviewReason {
    OUTCOME_UNKNOWN,
    AMOUNT_MISMATCH,
    PAYMENT_TYPE_MISSING,
    INCOMPLETE_EVIDENCE,
    CONFIRMED_AFTER_ABANDON,
    DUPLICATE_CHARGE,
    TILL_ORDER_DELETED,
    UNSIGNED_EVIDENCE,
    INVALID_EVIDENCE;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.TerminalReviewReason", values(), new String[]{"outcome_unknown", "amount_mismatch", "payment_type_missing", "incomplete_evidence", "confirmed_after_abandon", "duplicate_charge", "till_order_deleted", "unsigned_evidence", "invalid_evidence"}, new Annotation[][]{null, null, null, null, null, null, null, null, null});
        }
        return cachedSerializer;
    }
}
