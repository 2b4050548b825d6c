package unnamed;

import kotlinx.serialization.KSerializer;

/** BundleCartConfiguration's companion: its serializer. */
public final class BundleCartConfigurationCompanion {
    public final KSerializer serializer() {
        return BundleCartConfigurationSerializer.INSTANCE;
    }
}
