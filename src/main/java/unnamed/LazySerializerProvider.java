/*
 * Returns the serializer held lazily in LazySerializerHolder, which is created on the first call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LazySerializerProvider {
    public final KSerializer serializer() {
        return (KSerializer) LazySerializerHolder.lazySerializer.getValue();
    }
}
