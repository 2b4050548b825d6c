/*
 * serializer() always returns the single shared KioskCartReferenceSerializer.INSTANCE object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class KioskCartReferenceCompanion {
    public final KSerializer serializer() {
        return KioskCartReferenceSerializer.INSTANCE;
    }
}
