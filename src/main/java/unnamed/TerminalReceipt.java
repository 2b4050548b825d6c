/*
 * Holds a serializable terminal receipt made of a list of lines plus totalMinor as a long. The
 * seenFields constructor requires that both fields were read, while the ArrayList constructor sets
 * them directly with no check. childSerializers supplies a list-of-lines serializer for field 0 on
 * first use. equals, hashCode and toString use both fields.
 */
package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.ArrayList;
import java.util.List;

@Serializable
public final class TerminalReceipt {
    public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(TerminalReceiptLineSerializer.INSTANCE)), null};
    public static final TerminalReceiptCompanion Companion = new TerminalReceiptCompanion();
    public final List lines;
    public final long totalMinor;

    public TerminalReceipt(int seenFields, List list, long totalMinor) {
        // Mask 3 covers bit 1 for lines and bit 2 for totalMinor; seenFields 1 gives 1 & 3 = 1, so
        // a missing total is reported.
        if (3 != (seenFields & 3)) {
            SerializationErrors.throwMissingFieldException(seenFields, 3, TerminalReceiptSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.lines = list;
        this.totalMinor = totalMinor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminalReceipt)) {
            return false;
        }
        TerminalReceipt terminalReceipt = (TerminalReceipt) obj;
        if (Intrinsics.areEqual(this.lines, terminalReceipt.lines) && this.totalMinor == terminalReceipt.totalMinor) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Equals the lines hash × 31 plus Long.hashCode(totalMinor); lines must be non-null here.
        return Long.hashCode(this.totalMinor) + (this.lines.hashCode() * 31);
    }

    public final String toString() {
        return "KioskTerminalReceipt(lines=" + this.lines + ", totalMinor=" + this.totalMinor + ")";
    }

    public TerminalReceipt(ArrayList arrayList, long totalMinor) {
        this.lines = arrayList;
        this.totalMinor = totalMinor;
    }
}
