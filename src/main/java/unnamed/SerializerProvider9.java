/*
 * Returns the shared ModelSerializer instance as this type's df3 serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider9 {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
