/*
 * Returns KioskCartUpsaleSerializer's single shared instance as the cart upsale serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CartUpsaleSerializers {

    public final KSerializer serializer() {
        return KioskCartUpsaleSerializer.INSTANCE;
    }
}
