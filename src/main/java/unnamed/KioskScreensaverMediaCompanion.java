/*
 * serializer() returns the shared KioskScreensaverMediaSerializer.INSTANCE on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class KioskScreensaverMediaCompanion {
    public final KSerializer serializer() {
        return KioskScreensaverMediaSerializer.INSTANCE;
    }
}
