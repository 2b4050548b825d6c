package unnamed;

import kotlinx.serialization.KSerializer;

/** KioskCardDesign's companion: its serializer. */
public final class KioskCardDesignCompanion {
    public final KSerializer serializer() {
        return KioskCardDesignSerializer.INSTANCE;
    }
}
