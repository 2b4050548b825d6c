/*
 * Marker interface whose annotation routes serialization through
 * KioskPairingStatusResponseSerializer.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable(with = KioskPairingStatusResponseSerializer.class)
public interface TypedSerialization {
    public static final TypedSerializationCompanion Companion = TypedSerializationCompanion.INSTANCE;
}
