/*
 * Hands out the shared ValueSerializerAccessorImpl.INSTANCE through serializer().
 */
package unnamed;

public final class ValueSerializerAccessor {
    public final KSerializer serializer() {
        return ValueSerializerAccessorImpl.INSTANCE;
    }
}
