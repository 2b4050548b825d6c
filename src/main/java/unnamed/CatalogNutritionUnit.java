package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.CatalogNutritionUnit: its constants in the order of their serial names. */
public enum CatalogNutritionUnit {
    G,
    ML;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogNutritionUnit", values(), new String[]{"g", "ml"}, new Annotation[][]{null, null});
        }
        return cachedSerializer;
    }
}
