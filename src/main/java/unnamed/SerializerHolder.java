/*
 * Hands out the shared PaymentSerializer.INSTANCE; every call returns that same object.
 */
package unnamed;

public final class SerializerHolder {
    public final df3 serializer() {
        return PaymentSerializer.INSTANCE;
    }
}
