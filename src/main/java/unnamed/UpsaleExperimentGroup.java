package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.UpsaleExperimentGroup: its constants in the order of their serial names. */
public enum UpsaleExperimentGroup {
    TREATMENT,
    CONTROL;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.UpsaleExperimentGroup", values(), new String[]{"treatment", "control"}, new Annotation[][]{null, null});
        }
        return cachedSerializer;
    }
}
