/*
 * Returns the single shared KioskAutoShiftSerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class Serializers {
    public final KSerializer serializer() {
        return KioskAutoShiftSerializer.INSTANCE;
    }
}
