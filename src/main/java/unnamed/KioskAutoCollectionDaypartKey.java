package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.KioskAutoCollectionDaypart.Key: its constants in the order of their serial names. */
public enum KioskAutoCollectionDaypartKey {
    MORNING,
    DAY,
    EVENING;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskAutoCollectionDaypart.Key", values(), new String[]{"morning", "day", "evening"}, new Annotation[][]{null, null, null});
        }
        return cachedSerializer;
    }
}
