/*
 * Returns the serializer held in ProcessorType's cached value, cast to KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider5 {
    public final KSerializer serializer() {
        return (KSerializer) ProcessorType.cachedSerializer.getValue();
    }
}
