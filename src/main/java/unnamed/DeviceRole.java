/*
 * Two device roles, KIOSK and CASHIER; their serializer is built once, on first use, through a
 * lazy value in PUBLICATION mode from SerializerFactory2(0).
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable2
public enum DeviceRole {
    KIOSK,
    CASHIER;

    public static final DeviceRoleCompanion Companion = new DeviceRoleCompanion();
    public static final Lazy lazySerializer;

    static {
        SerializerFactory2 serializerFactory = new SerializerFactory2(0);
        lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }
}
