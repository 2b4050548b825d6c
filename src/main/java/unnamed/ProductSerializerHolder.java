/*
 * The serializer method returns the TillOrderFiscalDeviceSerializer singleton.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ProductSerializerHolder {
    public final KSerializer serializer() {
        return TillOrderFiscalDeviceSerializer.INSTANCE;
    }
}
