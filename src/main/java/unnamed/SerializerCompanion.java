/*
 * Gives callers the shared GeneratedSerializer instance as a df3.
 */
package unnamed;

public final class SerializerCompanion {
    public final df3 serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
