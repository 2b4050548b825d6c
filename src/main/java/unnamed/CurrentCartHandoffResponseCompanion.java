package unnamed;

import kotlinx.serialization.KSerializer;

/** CurrentCartHandoffResponse's companion: its serializer. */
public final class CurrentCartHandoffResponseCompanion {
    public final KSerializer serializer() {
        return CurrentCartHandoffResponseSerializer.INSTANCE;
    }
}
