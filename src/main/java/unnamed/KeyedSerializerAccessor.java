/*
 * Hands out the shared KeyedSerializerAccessorImpl.INSTANCE through serializer().
 */
package unnamed;

public final class KeyedSerializerAccessor {
    public final KSerializer serializer() {
        return KeyedSerializerAccessorImpl.INSTANCE;
    }
}
