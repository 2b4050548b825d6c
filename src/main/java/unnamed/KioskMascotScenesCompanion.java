package unnamed;

import kotlinx.serialization.KSerializer;

/** KioskMascotScenes's companion: its serializer. */
public final class KioskMascotScenesCompanion {
    public final KSerializer serializer() {
        return KioskMascotScenesSerializer.INSTANCE;
    }
}
