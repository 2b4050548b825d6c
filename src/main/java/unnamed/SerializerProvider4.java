package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared ModelSerializer instance, the same object on every call.
 */
public final class SerializerProvider4 {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
