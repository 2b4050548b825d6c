/*
 * Returns the shared ModelSerializer.INSTANCE as this model's serializer.
 */
package unnamed;

public final class Companion {
    public final ValueSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
