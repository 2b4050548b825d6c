package unnamed;

import kotlinx.serialization.KSerializer;

/** KioskIdentity's companion: its serializer. */
public final class KioskIdentityCompanion {
    public final KSerializer serializer() {
        return KioskIdentitySerializer.INSTANCE;
    }
}
