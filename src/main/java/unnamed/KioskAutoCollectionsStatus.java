package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.KioskAutoCollections.Status: its constants in the order of their serial names. */
public enum KioskAutoCollectionsStatus {
    READY,
    FALLBACK;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskAutoCollections.Status", values(), new String[]{"ready", "fallback"}, new Annotation[][]{null, null});
        }
        return cachedSerializer;
    }
}
