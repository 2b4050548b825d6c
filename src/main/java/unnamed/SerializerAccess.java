/*
 * Returns the shared KioskScreensaverMediaSerializer instance as a df3.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerAccess {
    public final KSerializer serializer() {
        return KioskScreensaverMediaSerializer.INSTANCE;
    }
}
