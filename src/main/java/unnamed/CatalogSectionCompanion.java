package unnamed;

import kotlinx.serialization.KSerializer;

/** CatalogSection's companion: its serializer. */
public final class CatalogSectionCompanion {
    public final KSerializer serializer() {
        return (KSerializer) CatalogSection.$cachedSerializer$delegate.getValue();
    }
}
