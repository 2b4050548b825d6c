package unnamed;

import kotlinx.serialization.KSerializer;

/** ClientCartNutrition's companion: its serializer. */
public final class ClientCartNutritionCompanion {
    public final KSerializer serializer() {
        return ClientCartNutritionSerializer.INSTANCE;
    }
}
