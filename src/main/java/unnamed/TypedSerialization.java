/*
 * Marker interface whose annotation routes serialization through
 * KioskPairingStatusResponseSerializer.
 */
package unnamed;

@tx7(with = KioskPairingStatusResponseSerializer.class)
public interface TypedSerialization {
    public static final TypedSerializationCompanion Companion = TypedSerializationCompanion.INSTANCE;
}
