/*
 * Returns the single shared SerializerRegistry.INSTANCE as this type's serializer.
 */
package unnamed;

public final class SerializableCompanion {
    public final df3 serializer() {
        return SerializerRegistry.INSTANCE;
    }
}
