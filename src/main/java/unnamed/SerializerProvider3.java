/*
 * Returns the shared ProvidedSerializer instance and holds no state of its own.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider3
{
    public final KSerializer serializer() {
        return ProvidedSerializer.INSTANCE;
    }
}
