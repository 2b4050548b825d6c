/*
 * Returns ModelSerializer.INSTANCE as the serializer, whatever this instance holds.
 */
package unnamed;

public final class CartReferenceSerializers {
    public final df3 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
