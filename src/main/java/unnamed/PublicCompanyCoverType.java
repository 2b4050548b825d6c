package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.PublicCompanyCoverType: its constants in the order of their serial names. */
public enum PublicCompanyCoverType {
    IMAGE,
    VIDEO;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.PublicCompanyCoverType", values(), new String[]{"image", "video"}, new Annotation[][]{null, null});
        }
        return cachedSerializer;
    }
}
