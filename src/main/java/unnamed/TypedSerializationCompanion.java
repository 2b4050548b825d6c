package unnamed;

import kotlinx.serialization.KSerializer;

/** TypedSerialization's companion: hands out its serializer (also to the library's reflective lookup). */
public final class TypedSerializationCompanion {
    public static final TypedSerializationCompanion INSTANCE = new TypedSerializationCompanion();

    public final KSerializer serializer() {
        return KioskPairingStatusResponseSerializer.INSTANCE;
    }
}
