package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.KioskCheckoutAvailability.EnabledModes: its constants in the order of their serial names. */
public enum KioskCheckoutAvailabilityEnabledModes {
    ONLINE,
    COUNTER,
    TERMINAL_CARD;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskCheckoutAvailability.EnabledModes", values(), new String[]{"online", "counter", "terminal_card"}, new Annotation[][]{null, null, null});
        }
        return cachedSerializer;
    }
}
