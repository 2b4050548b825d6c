package unnamed;

import kotlinx.serialization.KSerializer;

/** KioskCartHandoffSnapshot's companion: its serializer. */
public final class KioskCartHandoffSnapshotCompanion {
    public final KSerializer serializer() {
        return KioskCartHandoffSnapshotSerializer.INSTANCE;
    }
}
