package unnamed;

import kotlinx.serialization.KSerializer;

/** ScreensaverMediaItem's companion: its serializer. */
public final class ScreensaverMediaItemCompanion {
    public final KSerializer serializer() {
        return ScreensaverMediaItemSerializer.INSTANCE;
    }
}
