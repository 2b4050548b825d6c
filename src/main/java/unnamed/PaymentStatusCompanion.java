package unnamed;

import kotlinx.serialization.KSerializer;

/** PaymentStatus's companion (in no file): hands out the enum's lazily built serializer. */
public final class PaymentStatusCompanion {
    public final KSerializer serializer() {
        return (KSerializer) PaymentStatus.serializerLazy.getValue();
    }
}
