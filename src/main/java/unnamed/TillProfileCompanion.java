package unnamed;

import kotlinx.serialization.KSerializer;

/** TillProfile's companion: its serializer. */
public final class TillProfileCompanion {
    public final KSerializer<TillProfile> serializer() {
        return TillProfileSerializer.INSTANCE;
    }
}
