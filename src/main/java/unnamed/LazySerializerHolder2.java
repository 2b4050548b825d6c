/*
 * Returns the serializer stored in LazySerializerTarget.cachedSerializer.
 */
package unnamed;

public final class LazySerializerHolder2 {

    public final df3 serializer() {
        return (df3) LazySerializerTarget.cachedSerializer.getValue();
    }
}
