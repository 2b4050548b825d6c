package unnamed;

import kotlinx.serialization.KSerializer;

/** CatalogProduct's companion: its serializer. */
public final class CatalogProductCompanion {
    public final KSerializer serializer() {
        return CatalogProductSerializer.INSTANCE;
    }
}
