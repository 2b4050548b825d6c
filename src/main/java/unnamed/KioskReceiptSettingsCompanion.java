package unnamed;

import kotlinx.serialization.KSerializer;

/** KioskReceiptSettings's companion: its serializer. */
public final class KioskReceiptSettingsCompanion {
    public final KSerializer serializer() {
        return KioskReceiptSettingsSerializer.INSTANCE;
    }
}
