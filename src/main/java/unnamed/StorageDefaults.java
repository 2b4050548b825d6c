/*
 * Exposes the StorageDefaultsCompanion singleton as an interface constant.
 */
package unnamed;

public interface StorageDefaults {

    StorageDefaultsCompanion defaults = StorageDefaultsCompanion.INSTANCE;
}
