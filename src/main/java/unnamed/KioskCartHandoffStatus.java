package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.kiosk.KioskCartHandoffStatus: its constants in the order of their serial names. */
public enum KioskCartHandoffStatus {
    NONE,
    WAITING,
    TRANSFERRED,
    EXPIRED,
    CANCELED;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.kiosk.KioskCartHandoffStatus", values(), new String[]{"NONE", "WAITING", "TRANSFERRED", "EXPIRED", "CANCELED"}, new Annotation[][]{null, null, null, null, null});
        }
        return cachedSerializer;
    }
}
