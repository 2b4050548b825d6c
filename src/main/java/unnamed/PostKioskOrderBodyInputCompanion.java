package unnamed;

import kotlinx.serialization.KSerializer;

/** PostKioskOrderBodyInput's companion: its serializer. */
public final class PostKioskOrderBodyInputCompanion {
    public final KSerializer serializer() {
        return PostKioskOrderBodyInputSerializer.INSTANCE;
    }
}
