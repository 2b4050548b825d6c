package unnamed;

import kotlinx.serialization.KSerializer;

/** ChargedBody's companion: its serializer. */
public final class ChargedBodyCompanion {
    public final KSerializer serializer() {
        return ChargedBodySerializer.INSTANCE;
    }
}
