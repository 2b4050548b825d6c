package unnamed;

import kotlinx.serialization.KSerializer;

/** ClientCartMutationResponse's companion: its serializer. */
public final class ClientCartMutationResponseCompanion {
    public final KSerializer serializer() {
        return ClientCartMutationResponseSerializer.INSTANCE;
    }
}
