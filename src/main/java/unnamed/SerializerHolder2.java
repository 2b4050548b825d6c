/*
 * Returns the shared CompanionSerializer.INSTANCE on every call, so each caller receives the same
 * object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder2 {
    public final KSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
