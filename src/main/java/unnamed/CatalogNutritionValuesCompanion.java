package unnamed;

import kotlinx.serialization.KSerializer;

/** CatalogNutritionValues's companion: its serializer. */
public final class CatalogNutritionValuesCompanion {
    public final KSerializer serializer() {
        return CatalogNutritionValuesSerializer.INSTANCE;
    }
}
