/*
 * Returns OnlinePaymentMethodSerializer.INSTANCE as the df3 serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class OnlinePaymentMethodCompanion {

    public final KSerializer serializer() {
        return OnlinePaymentMethodSerializer.INSTANCE;
    }
}
