/*
 * Hands out the shared SerializerImpl2 instance as this type's ParquetField serializer.
 */
package unnamed;

public final class SerializerAccess2 {
    public final ParquetField serializer() {
        return SerializerImpl2.INSTANCE;
    }
}
