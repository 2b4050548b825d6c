/*
 * Returns the single shared CartSerializer instance each time a serializer is requested.
 */
package unnamed;

public final class CartCompanion {
    public final KSerializer serializer() {
        return CartSerializer.INSTANCE;
    }
}
