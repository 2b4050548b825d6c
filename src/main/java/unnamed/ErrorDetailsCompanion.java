package unnamed;

import kotlinx.serialization.KSerializer;

/** ErrorDetails's companion: its serializer. */
public final class ErrorDetailsCompanion {
    public final KSerializer serializer() {
        return ErrorDetailsSerializer.INSTANCE;
    }
}
