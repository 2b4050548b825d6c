package unnamed;

import kotlinx.serialization.KSerializer;

/** CatalogBundle's companion: its serializer. */
public final class CatalogBundleCompanion {
    public final KSerializer serializer() {
        return CatalogBundleSerializer.INSTANCE;
    }
}
