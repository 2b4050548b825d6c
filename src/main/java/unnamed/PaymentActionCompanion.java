package unnamed;

import kotlinx.serialization.KSerializer;

/** PaymentAction's companion: its sealed serializer, by "kind". */
public final class PaymentActionCompanion {
    public final KSerializer serializer() {
        return (KSerializer) PaymentAction.serializerLazy.getValue();
    }
}
