package unnamed;

import kotlinx.serialization.KSerializer;

/** BundleSlotCartSelection's companion: its serializer. */
public final class BundleSlotCartSelectionCompanion {
    public final KSerializer serializer() {
        return BundleSlotCartSelectionInputSerializer.INSTANCE;
    }
}
