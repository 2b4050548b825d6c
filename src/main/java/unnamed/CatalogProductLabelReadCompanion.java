package unnamed;

import kotlinx.serialization.KSerializer;

/** CatalogProductLabelRead's companion: its serializer. */
public final class CatalogProductLabelReadCompanion {
    public final KSerializer serializer() {
        return CatalogProductLabelReadSerializer.INSTANCE;
    }
}
