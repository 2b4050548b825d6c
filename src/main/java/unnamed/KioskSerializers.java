/*
 * Returns the shared KioskSerializersImpl instance from serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class KioskSerializers {
    public final KSerializer serializer() {
        return KioskSerializersImpl.INSTANCE;
    }
}
