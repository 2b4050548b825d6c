package unnamed;

import kotlinx.serialization.KSerializer;

/** KioskAutoShift's companion: its serializer. */
public final class KioskAutoShiftCompanion {
    public final KSerializer<KioskAutoShift> serializer() {
        return KioskAutoShiftSerializer.INSTANCE;
    }
}
