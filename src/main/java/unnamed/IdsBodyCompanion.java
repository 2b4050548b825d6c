package unnamed;

import kotlinx.serialization.KSerializer;

/** IdsBody's companion: its serializer. */
public final class IdsBodyCompanion {
    public final KSerializer serializer() {
        return IdsBodySerializer.INSTANCE;
    }
}
