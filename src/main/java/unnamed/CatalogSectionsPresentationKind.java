package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.CatalogSectionsPresentationKind: its constants in the order of their serial names. */
public enum CatalogSectionsPresentationKind {
    SECTIONS;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogSectionsPresentationKind", values(), new String[]{"sections"}, new Annotation[][]{null});
        }
        return cachedSerializer;
    }
}
