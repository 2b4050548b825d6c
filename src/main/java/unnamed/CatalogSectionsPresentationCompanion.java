package unnamed;

import kotlinx.serialization.KSerializer;

/** CatalogSectionsPresentation's companion: its serializer. */
public final class CatalogSectionsPresentationCompanion {
    public final KSerializer serializer() {
        return CatalogSectionsPresentationSerializer.INSTANCE;
    }
}
