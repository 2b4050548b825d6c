/*
 * Hands out the single shared FiscalDeviceSerializer instance on every call.
 */
package unnamed;

public final class FiscalDeviceSerializers {
    /** Returns the generated serializer. */
    public final TypeSerializer serializer() {
        return FiscalDeviceSerializer.INSTANCE;
    }
}
