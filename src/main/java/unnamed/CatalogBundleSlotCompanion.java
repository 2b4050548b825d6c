/*
 * serializer() always returns the single shared CatalogBundleSlotSerializer.INSTANCE object.
 */
package unnamed;

public final class CatalogBundleSlotCompanion {
    public final df3 serializer() {
        return CatalogBundleSlotSerializer.INSTANCE;
    }
}
