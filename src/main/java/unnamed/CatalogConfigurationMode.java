package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.CatalogConfigurationMode: its constants in the order of their serial names. */
public enum CatalogConfigurationMode {
    NONE,
    INHERIT,
    CUSTOM;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogConfigurationMode", values(), new String[]{"none", "inherit", "custom"}, new Annotation[][]{null, null, null});
        }
        return cachedSerializer;
    }
}
