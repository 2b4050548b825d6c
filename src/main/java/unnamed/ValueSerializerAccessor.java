/*
 * Hands out the shared ValueSerializerAccessorImpl.INSTANCE through serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ValueSerializerAccessor {
    public final KSerializer serializer() {
        return ValueSerializerAccessorImpl.INSTANCE;
    }
}
