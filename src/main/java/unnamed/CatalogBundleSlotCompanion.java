/*
 * serializer() always returns the single shared CatalogBundleSlotSerializer.INSTANCE object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CatalogBundleSlotCompanion {
    public final KSerializer serializer() {
        return CatalogBundleSlotSerializer.INSTANCE;
    }
}
