/*
 * Returns the shared PaymentStatusSerializer instance for this type.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PaymentStatusSerializers {
    public final KSerializer serializer() {
        return PaymentStatusSerializer.INSTANCE;
    }
}
