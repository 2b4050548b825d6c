package unnamed;

import kotlinx.serialization.KSerializer;

/** Envelope's companion: the serializer of an envelope around data of the given serializer. */
public final class EnvelopeCompanion {
    public final <T> KSerializer<Envelope<T>> serializer(KSerializer<T> typeSerial0) {
        return new EnvelopeSerializer<>(typeSerial0);
    }
}
