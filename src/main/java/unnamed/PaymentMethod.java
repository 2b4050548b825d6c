/*
 * Serializable enumeration of three payment methods; its serializer is created lazily on first use
 * and shared through a static field.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum PaymentMethod {
    TERMINAL_CARD,
    CASH,
    CASHIER;

    public static final PaymentMethodCompanion Companion = new PaymentMethodCompanion();

    public static final Lazy serializer;

    static {
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.TillOrderPayment.Method", values(), new String[]{"terminal_card", "cash", "cashier"}, new Annotation[][]{null, null, null}));
        serializer = lazy;
    }

}
