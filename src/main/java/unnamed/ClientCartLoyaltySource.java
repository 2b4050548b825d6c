package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.ClientCartLoyalty.Source: its constants in the order of their serial names. */
public enum ClientCartLoyaltySource {
    KIOSK,
    HANDOFF,
    CLIENT;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.ClientCartLoyalty.Source", values(), new String[]{"kiosk", "handoff", "client"}, new Annotation[][]{null, null, null});
        }
        return cachedSerializer;
    }
}
