/*
 * Returns the single SerializerHolder2 instance as the serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider6 {
    public final KSerializer serializer() {
        return SerializerHolder2.INSTANCE;
    }
}
