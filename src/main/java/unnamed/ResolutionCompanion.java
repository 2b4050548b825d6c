package unnamed;

import kotlinx.serialization.KSerializer;

/** Resolution's companion: its serializer. */
public final class ResolutionCompanion {
    public final KSerializer serializer() {
        return ResolutionSerializer.INSTANCE;
    }
}
