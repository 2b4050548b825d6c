/*
 * Marker interface whose annotation routes serialization through
 * KioskPairingStatusResponseSerializer: GET /kiosk/pairing/status answers none, pending or paired.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable(with = KioskPairingStatusResponseSerializer.class)
public sealed interface TypedSerialization permits NoneWrapper, PendingWrapper, PairedWrapper {
    public static final TypedSerializationCompanion Companion = TypedSerializationCompanion.INSTANCE;
}
