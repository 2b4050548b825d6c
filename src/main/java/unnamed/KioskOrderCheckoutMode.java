package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.PostKioskOrderResponse.CheckoutMode: its constants in the order of their serial names. */
public enum KioskOrderCheckoutMode {
    COUNTER,
    TERMINAL_CARD,
    ONLINE,
    TILL_LOCAL;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.PostKioskOrderResponse.CheckoutMode", values(), new String[]{"counter", "terminal_card", "online", "till_local"}, new Annotation[][]{null, null, null, null});
        }
        return cachedSerializer;
    }
}
