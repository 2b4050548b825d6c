package unnamed;

import kotlinx.serialization.KSerializer;

/** JournalBody's companion: its serializer. */
public final class JournalBodyCompanion {
    public final KSerializer serializer() {
        return JournalBodySerializer.INSTANCE;
    }
}
