/*
 * Marker interface whose values kotlinx.serialization handles with
 * CatalogEntityPlacementSerializer. Companion is its shared companion object.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable(with = CatalogEntityPlacementSerializer.class)
public interface SerializableType {
    SerializableCompanion Companion = new SerializableCompanion();
}
