package unnamed;

import kotlinx.serialization.KSerializer;

/** CatalogBundleSlotChoice's companion: its serializer. */
public final class CatalogBundleSlotChoiceCompanion {
    public final KSerializer serializer() {
        return CatalogBundleSlotChoiceSerializer.INSTANCE;
    }
}
