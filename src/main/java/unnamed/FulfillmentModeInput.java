package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.FulfillmentModeInput: its constants in the order of their serial names. */
public enum FulfillmentModeInput {
    DINE_IN,
    TAKEAWAY;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.FulfillmentModeInput", values(), new String[]{"dine_in", "takeaway"}, new Annotation[][]{null, null});
        }
        return cachedSerializer;
    }
}
