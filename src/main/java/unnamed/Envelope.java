/*
 * Serializable response wrapper pairing an ok flag with a generic data payload, described under
 * the serial name set up in the static block. Equality, hashing and toString use both fields.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Envelope<T> {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final EnvelopeCompanion Companion = new EnvelopeCompanion();
    public final boolean ok;
    public final T data;

    /**
     * Used by deserialization: seen has bit 0 set when ok was read and bit 1 when data was read,
     * following the descriptor's element order. Example: seen = 1 gives 1 & 3 = 1, so
     * throwMissingFieldException is called with data absent.
     */
    public Envelope(T data, boolean ok, int seen) {
        // Both fields are required
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, descriptor);
            throw null;
        }
        this.ok = ok;
        this.data = data;
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.Envelope", null, 2);
        // Both elements are registered as not optional, and this order fixes their bit positions
        // in seen.
        serialDescriptor.addElement("ok", false);
        serialDescriptor.addElement("data", false);
        descriptor = serialDescriptor;
    }

    /**
     * Takes the serializer for T because data's type is generic.
     */
    public static <T> KSerializer<Envelope<T>> serializer(KSerializer<T> typeSerial0) {
        return Companion.serializer(typeSerial0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Envelope)) {
            return false;
        }

        Envelope envelope = (Envelope) other;
        if (ok != envelope.ok) {
            return false;
        } else return Intrinsics.areEqual(data, envelope.data);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null data contributes 0, so equal envelopes hash the same.
        int hash = Boolean.hashCode(ok) * 31;
        Object data = this.data;
        return hash + (data == null ? 0 : data.hashCode());
    }

    @Override
    public String toString() {
        return "Envelope(ok=" + ok + ", data=" + data + ")";
    }
}
