package unnamed;

import kotlinx.serialization.KSerializer;

/** RealtimeTokenResponse's companion: its serializer. */
public final class RealtimeTokenResponseCompanion {
    public final KSerializer serializer() {
        return RealtimeTokenResponseSerializer.INSTANCE;
    }
}
