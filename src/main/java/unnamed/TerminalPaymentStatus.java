package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.TerminalPaymentStatus: its constants in the order of their serial names. */
public enum TerminalPaymentStatus {
    AWAITING,
    CHARGING,
    CONFIRMED,
    ABANDONED,
    CONFIRMED_AFTER_CANCEL,
    NEEDS_REVIEW,
    REFUNDED;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.TerminalPaymentStatus", values(), new String[]{"awaiting", "charging", "confirmed", "abandoned", "confirmed_after_cancel", "needs_review", "refunded"}, new Annotation[][]{null, null, null, null, null, null, null});
        }
        return cachedSerializer;
    }
}
