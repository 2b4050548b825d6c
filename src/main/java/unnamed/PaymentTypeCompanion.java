package unnamed;

import kotlinx.serialization.KSerializer;

/** PaymentType's companion: its serializer. */
public final class PaymentTypeCompanion {
    public final KSerializer serializer() {
        return PaymentTypeSerializer.INSTANCE;
    }
}
