/*
 * Returns the shared SerializerHolder3 instance on every call and creates nothing.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider7 {
    public final KSerializer serializer() {
        return SerializerHolder3.INSTANCE;
    }
}
