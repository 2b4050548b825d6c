/*
 * Returns the single PaymentSerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PaymentSerializerProvider {
    public final KSerializer serializer() {
        return PaymentSerializer.INSTANCE;
    }
}
