/*
 * Returns the shared KioskSerializersImpl instance from serializer().
 */
package unnamed;

public final class KioskSerializers {
    public final KSerializer serializer() {
        return KioskSerializersImpl.INSTANCE;
    }
}
