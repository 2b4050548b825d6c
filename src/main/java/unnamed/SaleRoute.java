/*
 * Sale routes with two flags: OWN sets only isOwn, POS sets only isPos, and BRIDGE sets
 * neither. A serializer delegate is created once in the static initializer through LazyKt.lazy.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public enum SaleRoute {
    BRIDGE(false, false),
    OWN(true, false),
    POS(false, true);

    public static final SaleRouteCompanion Companion = new SaleRouteCompanion();
    public static final kotlin.Lazy $cachedSerializer$delegate;
    public final boolean isOwn;
    public final boolean isPos;

    static {
        EngineEnumSerializers factory = new EngineEnumSerializers(10);
        $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    SaleRoute(boolean isOwn, boolean isPos) {
        this.isOwn = isOwn;
        this.isPos = isPos;
    }
}
