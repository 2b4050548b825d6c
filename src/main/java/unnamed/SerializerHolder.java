/*
 * Hands out the shared PaymentSerializer.INSTANCE; every call returns that same object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return PaymentSerializer.INSTANCE;
    }
}
