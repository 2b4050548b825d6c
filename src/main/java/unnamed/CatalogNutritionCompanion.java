package unnamed;

import kotlinx.serialization.KSerializer;

/** CatalogNutrition's companion: its serializer. */
public final class CatalogNutritionCompanion {
    public final KSerializer serializer() {
        return CatalogNutritionSerializer.INSTANCE;
    }
}
