package unnamed;

import kotlinx.serialization.KSerializer;

/** KioskCartReference, as its serializer KioskCartReferenceSerializer reads and writes it. */
public final class KioskCartReference {
    public static final KioskCartReferenceCompanion Companion = new KioskCartReferenceCompanion();
    public final String cartSessionId;
    public final int cartVersion;

    public KioskCartReference(String cartSessionId, int seen, int cartVersion) {
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, KioskCartReferenceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cartSessionId = cartSessionId;
        this.cartVersion = cartVersion;
    }

    public static KSerializer serializer() {
        return KioskCartReferenceSerializer.INSTANCE;
    }
}
