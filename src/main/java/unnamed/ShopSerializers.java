/*
 * Returns the serializer held lazily by ShopSerializerHolder, creating it on first request.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ShopSerializers {

    public final KSerializer serializer() {
        return (KSerializer) ShopSerializerHolder.lazySerializer.getValue();
    }
}
