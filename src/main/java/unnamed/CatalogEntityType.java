package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.CatalogEntityType: its constants in the order of their serial names. */
public enum CatalogEntityType {
    PRODUCT,
    BUNDLE;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogEntityType", values(), new String[]{"product", "bundle"}, new Annotation[][]{null, null});
        }
        return cachedSerializer;
    }
}
