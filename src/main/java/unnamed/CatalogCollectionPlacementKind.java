package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.CatalogCollectionPlacementKind: its constants in the order of their serial names. */
public enum CatalogCollectionPlacementKind {
    COLLECTION;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogCollectionPlacementKind", values(), new String[]{"collection"}, new Annotation[][]{null});
        }
        return cachedSerializer;
    }
}
