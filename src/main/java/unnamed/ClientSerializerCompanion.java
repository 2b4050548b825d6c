/*
 * Returns the KSerializer read from ClientSerializerHolder.lazySerializer through getValue.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ClientSerializerCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ClientSerializerHolder.lazySerializer.getValue();
    }
}
