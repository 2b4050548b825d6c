/*
 * Hands out the single shared TaxSerializer instance on every call.
 */
package unnamed;

public final class TaxSerializers {
    /** Returns the generated serializer. */
    public final TypeSerializer serializer() {
        return TaxSerializer.INSTANCE;
    }
}
