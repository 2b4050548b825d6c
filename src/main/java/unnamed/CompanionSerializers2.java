/*
 * Returns CompanionSerializer.INSTANCE as the serializer on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializers2 {
    public final KSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
