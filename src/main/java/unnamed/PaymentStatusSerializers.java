package unnamed;

public final class PaymentStatusSerializers {
    /**
     * This always returns the shared PaymentStatusSerializer instance.
     */
    public final rs2 serializer() {
        return PaymentStatusSerializer.INSTANCE;
    }
}
