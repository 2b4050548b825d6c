package unnamed;

import kotlinx.serialization.KSerializer;

/** PatchKioskCartFulfillmentModeBodyInput's companion: its serializer. */
public final class PatchKioskCartFulfillmentModeBodyInputCompanion {
    public final KSerializer serializer() {
        return PatchKioskCartFulfillmentModeBodyInputSerializer.INSTANCE;
    }
}
