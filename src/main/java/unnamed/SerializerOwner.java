/*
 * Returns the singleton SerializerOwnerSerializer.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerOwner {
    public final KSerializer serializer() {
        return SerializerOwnerSerializer.INSTANCE;
    }
}
