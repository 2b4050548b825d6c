/*
 * Serializable pair of a device string and a list of JSON elements. kotlinx.serialization builds
 * instances through the seen-mask constructor, and other code uses the two-argument constructor,
 * which rejects nulls. The serializer for lines is the lazily created list serializer at index 1
 * of serializers. Equality and hashing cover both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class JournalBody {
    public static final JournalBodyCompanion Companion = new JournalBodyCompanion();
    /**
     * Indexed by property order. device needs no entry, so it is null, and lines gets an
     * ArrayListSerializer of JsonElement created on first use. PUBLICATION mode lets racing
     * threads each compute it, but only one value is kept.
     */
    public static final Lazy[] serializers = {
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE))
    };
    public final String device;
    public final List lines;

    public JournalBody(int seen, String device, List lines) {
        // Bit 0 marks device as read and bit 1 marks lines, and both are required. For example, a
        // mask of 1 gives 1 & 3 = 1, which is not 3, so the missing-field error is raised.
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, JournalBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.device = device;
        this.lines = lines;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JournalBody)) {
            return false;
        }
        JournalBody other = (JournalBody) o;
        if (!Intrinsics.areEqual(device, other.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(lines, other.lines)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Device hash times 31 plus the lines hash, the usual two-field combination.
        int hash = device.hashCode() * 31;
        return lines.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "JournalBody(device=" + device + ", lines=" + lines + ")";
    }

    public JournalBody(String device, List lines) {
        // Both getClass calls throw NullPointerException on a null device or null lines.
        device.getClass();
        lines.getClass();
        this.device = device;
        this.lines = lines;
    }

    public static KSerializer serializer() {
        return JournalBodySerializer.INSTANCE;
    }
}
