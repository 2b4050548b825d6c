/*
 * Returns the shared ProvidedSerializer instance and holds no state of its own.
 */
package unnamed;

public final class SerializerProvider3
{
    public final df3 serializer() {
        return ProvidedSerializer.INSTANCE;
    }
}
