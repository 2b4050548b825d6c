package unnamed;

import kotlinx.serialization.KSerializer;

/** KioskAutoCollections's companion: its serializer. */
public final class KioskAutoCollectionsCompanion {
    public final KSerializer serializer() {
        return KioskAutoCollectionsSerializer.INSTANCE;
    }
}
