package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.KioskTerminalPayment.OrderStatus: its constants in the order of their serial names. */
public enum KioskTerminalPaymentOrderStatus {
    AWAITING_PAYMENT,
    PLACED,
    ACCEPTED,
    PREPARING,
    READY,
    COMPLETED,
    CANCELED;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskTerminalPayment.OrderStatus", values(), new String[]{"awaiting_payment", "placed", "accepted", "preparing", "ready", "completed", "canceled"}, new Annotation[][]{null, null, null, null, null, null, null});
        }
        return cachedSerializer;
    }
}
