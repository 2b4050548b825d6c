package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.ClientCartLoyalty.Status: its constants in the order of their serial names. */
public enum ClientCartLoyaltyStatus {
    ATTACHED;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.ClientCartLoyalty.Status", values(), new String[]{"attached"}, new Annotation[][]{null});
        }
        return cachedSerializer;
    }
}
