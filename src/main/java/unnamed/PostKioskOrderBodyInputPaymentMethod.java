package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.PostKioskOrderBodyInput.PaymentMethod: its constants in the order of their serial names. */
public enum PostKioskOrderBodyInputPaymentMethod {
    COUNTER,
    TERMINAL_CARD,
    QR;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.PostKioskOrderBodyInput.PaymentMethod", values(), new String[]{"counter", "terminal_card", "qr"}, new Annotation[][]{null, null, null});
        }
        return cachedSerializer;
    }
}
