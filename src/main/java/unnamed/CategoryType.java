package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.CatalogCollectionCategoryItemKind: its constants in the order of their serial names. */
public enum CategoryType {
    CATEGORY;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogCollectionCategoryItemKind", values(), new String[]{"category"}, new Annotation[][]{null});
        }
        return cachedSerializer;
    }
}
