package unnamed;

import kotlinx.serialization.KSerializer;

/** CatalogSectionLayout's companion: its serializer. */
public final class CatalogSectionLayoutCompanion {
    public final KSerializer serializer() {
        return CatalogSectionLayoutSerializer.INSTANCE;
    }
}
