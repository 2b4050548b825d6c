package unnamed;

import kotlinx.serialization.KSerializer;

/** OnlinePaymentMethod's companion: its serializer. */
public final class PaymentMethodCompanion {
    public final KSerializer serializer() {
        return OnlinePaymentMethodSerializer.INSTANCE;
    }
}
