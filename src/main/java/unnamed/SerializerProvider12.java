/*
 * Returns the shared GeneratedSerializer12.INSTANCE as a KSerializer on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider12 {
    public final KSerializer serializer() {
        return GeneratedSerializer12.INSTANCE;
    }
}
