/*
 * Returns the single shared OrderBodySerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class OrderBodySerializerHolder {
    public final KSerializer serializer() {
        return OrderBodySerializer.INSTANCE;
    }
}
