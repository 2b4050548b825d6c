package unnamed;

import kotlinx.serialization.KSerializer;

/** EnvironmentUrls's companion: its serializer. */
public final class EnvironmentUrlsCompanion {
    public final KSerializer serializer() {
        return EnvironmentUrlsSerializer.INSTANCE;
    }
}
