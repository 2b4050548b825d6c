/*
 * Two device roles, KIOSK and CASHIER; their serializer is built once, on first use, through a
 * lazy value in PUBLICATION mode (SerializerFactory2's case 0).
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum DeviceRole {
    KIOSK,
    CASHIER;

    public static final DeviceRoleCompanion Companion = new DeviceRoleCompanion();
    public static final Lazy lazySerializer;

    static {
        lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.TillOrderInstruction.CloseBy", values(), new String[]{"kiosk", "cashier"}, new Annotation[][]{null, null}));
    }
}
