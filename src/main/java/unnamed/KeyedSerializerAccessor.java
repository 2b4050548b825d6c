/*
 * Hands out the shared KeyedSerializerAccessorImpl.INSTANCE through serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class KeyedSerializerAccessor {
    public final KSerializer serializer() {
        return KeyedSerializerAccessorImpl.INSTANCE;
    }
}
