/*
 * Returns the serializer held in SerializerHolder's cached lazy value, cast to ValueSerializer.
 */
package unnamed;

public final class KioskAutoCollectionsSerializerAccessor {

    public final ValueSerializer serializer() {
        return (ValueSerializer) SerializerHolder.cachedSerializer.getValue();
    }
}
