/*
 * Payment methods with two flags: OWN sets only isOwn, POS sets only isPos, and BRIDGE sets
 * neither. A serializer delegate is created once in the static initializer through LazyKt.lazy.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public enum PaymentMethodType {
    BRIDGE(false, false),
    OWN(true, false),
    POS(false, true);

    public static final PaymentMethodTypeCompanion Companion = new PaymentMethodTypeCompanion();
    public static final kotlin.Lazy $cachedSerializer$delegate;
    public final boolean isOwn;
    public final boolean isPos;

    static {
        EngineEnumSerializers factory = new EngineEnumSerializers(10);
        $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    PaymentMethodType(boolean isOwn, boolean isPos) {
        this.isOwn = isOwn;
        this.isPos = isPos;
    }
}
