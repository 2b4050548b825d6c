/*
 * Returns the serializer stored in LazySerializerTarget.cachedSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LazySerializerHolder2 {

    public final KSerializer serializer() {
        return (KSerializer) LazySerializerTarget.cachedSerializer.getValue();
    }
}
