/*
 * Returns the single shared Holder9Serializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder9 {
    public final KSerializer serializer() {
        return Holder9Serializer.INSTANCE;
    }
}
