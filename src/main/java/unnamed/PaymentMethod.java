/*
 * Serializable enumeration of three payment methods; its serializer is created lazily on first use
 * and shared through a static field.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable2
public enum PaymentMethod {
    TERMINAL_CARD,
    CASH,
    CASHIER;

    public static final PaymentMethodCompanion Companion = new PaymentMethodCompanion();

    public static final Lazy serializer;

    static {
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory2(5));
        serializer = lazy;
    }

}
