package unnamed;

import kotlinx.serialization.KSerializer;

/** PaymentMethod's companion (in no file): hands out the enum's lazily built serializer. */
public final class PaymentMethodCompanion {
    public final KSerializer serializer() {
        return (KSerializer) PaymentMethod.serializer.getValue();
    }
}
