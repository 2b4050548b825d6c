/*
 * Every call returns the same KSerializer object, read from SerializerHolder.instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider2 {
    public final KSerializer serializer() {
        return SerializerHolder.instance;
    }
}
