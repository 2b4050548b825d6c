/*
 * Returns the single shared Holder8Serializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder8 {
    public final KSerializer serializer() {
        return Holder8Serializer.INSTANCE;
    }
}
