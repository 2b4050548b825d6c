/*
 * The serializer method returns the TillOrderFiscalDeviceSerializer singleton.
 */
package unnamed;

public final class ProductSerializerHolder {
    public final TypeSerializer serializer() {
        return TillOrderFiscalDeviceSerializer.INSTANCE;
    }
}
