/*
 * Returns the shared ModelSerializer instance as this type's df3 serializer.
 */
package unnamed;

public final class SerializerProvider9 {
    public final df3 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
