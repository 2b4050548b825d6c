package unnamed;

import kotlinx.serialization.KSerializer;

/** CatalogCollectionCategoryItem's companion: its serializer. */
public final class CatalogCollectionCategoryItemCompanion {
    public final KSerializer serializer() {
        return CatalogCollectionCategoryItemSerializer.INSTANCE;
    }
}
