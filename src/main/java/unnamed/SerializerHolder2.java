/*
 * Returns the shared CompanionSerializer.INSTANCE on every call, so each caller receives the same
 * object.
 */
package unnamed;

public final class SerializerHolder2 {
    public final df3 serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
