package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.FulfillmentMode: its constants in the order of their serial names. */
public enum FulfillmentMode {
    DINE_IN("dine_in"),
    TAKEAWAY("takeaway");

    /** The serial name. */
    public final String value;

    FulfillmentMode(String value) {
        this.value = value;
    }

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.FulfillmentMode", values(), new String[]{"dine_in", "takeaway"}, new Annotation[][]{null, null});
        }
        return cachedSerializer;
    }
}
