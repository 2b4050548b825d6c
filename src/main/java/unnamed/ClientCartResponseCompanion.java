package unnamed;

import kotlinx.serialization.KSerializer;

/** ClientCartResponse's companion: its serializer. */
public final class ClientCartResponseCompanion {
    public final KSerializer serializer() {
        return ClientCartResponseSerializer.INSTANCE;
    }
}
