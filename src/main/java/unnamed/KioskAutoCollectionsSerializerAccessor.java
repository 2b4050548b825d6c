/*
 * Returns the serializer held in SerializerHolder's cached lazy value, cast to ValueSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class KioskAutoCollectionsSerializerAccessor {

    public final KSerializer serializer() {
        return (KSerializer) SerializerHolder.cachedSerializer.getValue();
    }
}
