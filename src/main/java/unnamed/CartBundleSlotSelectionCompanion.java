package unnamed;

import kotlinx.serialization.KSerializer;

/** CartBundleSlotSelection's companion: its serializer. */
public final class CartBundleSlotSelectionCompanion {
    public final KSerializer serializer() {
        return CartBundleSlotSelectionSerializer.INSTANCE;
    }
}
