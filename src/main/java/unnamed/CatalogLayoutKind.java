package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.CatalogLayoutKind: its constants in the order of their serial names. */
public enum CatalogLayoutKind {
    GRID,
    CAROUSEL,
    LIST;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogLayoutKind", values(), new String[]{"grid", "carousel", "list"}, new Annotation[][]{null, null, null});
        }
        return cachedSerializer;
    }
}
