package unnamed;

import kotlinx.serialization.KSerializer;

/** KioskCartHandoffStartCommand's companion: its serializer. */
public final class KioskCartHandoffStartCommandCompanion {
    public final KSerializer serializer() {
        return KioskCartHandoffStartCommandSerializer.INSTANCE;
    }
}
