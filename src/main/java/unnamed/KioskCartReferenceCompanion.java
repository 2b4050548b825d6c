/*
 * serializer() always returns the single shared KioskCartReferenceSerializer.INSTANCE object.
 */
package unnamed;

public final class KioskCartReferenceCompanion {
    public final df3 serializer() {
        return KioskCartReferenceSerializer.INSTANCE;
    }
}
