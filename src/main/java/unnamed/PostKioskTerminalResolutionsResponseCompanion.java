package unnamed;

import kotlinx.serialization.KSerializer;

/** PostKioskTerminalResolutionsResponse's companion: its serializer. */
public final class PostKioskTerminalResolutionsResponseCompanion {
    public final KSerializer serializer() {
        return PostKioskTerminalResolutionsResponseSerializer.INSTANCE;
    }
}
