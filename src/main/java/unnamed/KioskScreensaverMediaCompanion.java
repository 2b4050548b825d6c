/*
 * serializer() returns the shared MediaSerializer.INSTANCE on every call.
 */
package unnamed;

public final class KioskScreensaverMediaCompanion {
    public final df3 serializer() {
        return MediaSerializer.INSTANCE;
    }
}
