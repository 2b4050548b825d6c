/*
 * Returns the serializer held in SerializerHolder's lazy field, which is created on first use.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderCompanion {
    public final KSerializer serializer() {
        return (KSerializer) SerializerHolder.lazySerializer.getValue();
    }
}
