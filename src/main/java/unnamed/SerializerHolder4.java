/*
 * Returns the shared SerializerHolder5 instance on every call and creates nothing.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder4 {
    public final KSerializer serializer() {
        return SerializerHolder5.INSTANCE;
    }
}
