package unnamed;

import kotlinx.serialization.KSerializer;

/** CatalogCollectionPlacement's companion: its serializer. */
public final class CatalogCollectionPlacementCompanion {
    public final KSerializer serializer() {
        return CatalogCollectionPlacementSerializer.INSTANCE;
    }
}
