package unnamed;

import kotlinx.serialization.KSerializer;

/** PostKioskCartHandoffBody's companion: its serializer. */
public final class PostKioskCartHandoffBodyCompanion {
    public final KSerializer serializer() {
        return PostKioskCartHandoffBodySerializer.INSTANCE;
    }
}
