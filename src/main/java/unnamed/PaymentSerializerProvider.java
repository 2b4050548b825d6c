/*
 * Returns the single PaymentSerializer instance on every call.
 */
package unnamed;

public final class PaymentSerializerProvider {
    public final KSerializer serializer() {
        return PaymentSerializer.INSTANCE;
    }
}
