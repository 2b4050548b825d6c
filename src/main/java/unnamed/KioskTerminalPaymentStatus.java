package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.KioskTerminalPayment.PaymentStatus: its constants in the order of their serial names. */
public enum KioskTerminalPaymentStatus {
    UNPAID,
    PROCESSING,
    RESERVED,
    PAID,
    REFUND_PENDING,
    PARTIALLY_REFUNDED,
    REFUNDED,
    RECONCILIATION_REQUIRED;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskTerminalPayment.PaymentStatus", values(), new String[]{"unpaid", "processing", "reserved", "paid", "refund_pending", "partially_refunded", "refunded", "reconciliation_required"}, new Annotation[][]{null, null, null, null, null, null, null, null});
        }
        return cachedSerializer;
    }
}
