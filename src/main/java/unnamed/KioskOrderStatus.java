package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.OrderStatus: its constants in the order of their serial names. */
public enum KioskOrderStatus {
    AWAITING_PAYMENT("awaiting_payment"),
    PLACED("placed"),
    ACCEPTED("accepted"),
    PREPARING("preparing"),
    READY("ready"),
    COMPLETED("completed"),
    CANCELED("canceled");

    /** The serial name. */
    public final String value;

    KioskOrderStatus(String value) {
        this.value = value;
    }

    /** The constant of that serial name, or null. */
    public static KioskOrderStatus fromValue(String value) {
        for (KioskOrderStatus constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.OrderStatus", values(), new String[]{"awaiting_payment", "placed", "accepted", "preparing", "ready", "completed", "canceled"}, new Annotation[][]{null, null, null, null, null, null, null});
        }
        return cachedSerializer;
    }
}
