/*
 * Returns the shared KioskScreensaverMediaSerializer instance as a df3.
 */
package unnamed;

public final class SerializerAccess {
    public final df3 serializer() {
        return KioskScreensaverMediaSerializer.INSTANCE;
    }
}
