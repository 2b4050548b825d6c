/*
 * Returns the single shared SerializerRegistry.INSTANCE as this type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializableCompanion {
    public final KSerializer serializer() {
        return SerializerRegistry.INSTANCE;
    }
}
