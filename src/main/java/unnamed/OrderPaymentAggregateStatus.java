package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.OrderPaymentAggregateStatus: its constants in the order of their serial names. */
public enum OrderPaymentAggregateStatus {
    UNPAID("unpaid"),
    PROCESSING("processing"),
    RESERVED("reserved"),
    PAID("paid"),
    REFUND_PENDING("refund_pending"),
    PARTIALLY_REFUNDED("partially_refunded"),
    REFUNDED("refunded"),
    RECONCILIATION_REQUIRED("reconciliation_required");

    /** The serial name. */
    public final String value;

    OrderPaymentAggregateStatus(String value) {
        this.value = value;
    }

    /** The constant of that serial name, or null. */
    public static OrderPaymentAggregateStatus fromValue(String value) {
        for (OrderPaymentAggregateStatus constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.OrderPaymentAggregateStatus", values(), new String[]{"unpaid", "processing", "reserved", "paid", "refund_pending", "partially_refunded", "refunded", "reconciliation_required"}, new Annotation[][]{null, null, null, null, null, null, null, null});
        }
        return cachedSerializer;
    }
}
