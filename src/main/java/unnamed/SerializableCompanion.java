/*
 * Returns the single shared CatalogEntityPlacementSerializer.INSTANCE as this type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializableCompanion {
    public final KSerializer serializer() {
        return CatalogEntityPlacementSerializer.INSTANCE;
    }
}
