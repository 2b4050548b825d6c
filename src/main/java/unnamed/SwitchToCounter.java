/*
 * Represents a kiosk command that carries an optional list of rounds, with a companion and child
 * serializers for serialized form.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.ArrayList;
import java.util.List;

@Serializable
public final class SwitchToCounter extends PaymentAction {
    public static final SwitchToCounterCompanion Companion = new SwitchToCounterCompanion();
    /**
     * Holds one serializer per serialized property. There is one entry, for rounds, created from a
     * PUBLICATION-mode lazy factory.
     */
    public static final Lazy[] childSerializers;
    public final List rounds;

    static {
        childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(PaymentRound.Companion.serializer()))};
    }

    public SwitchToCounter(int seen, List rounds) {
        // Bit 0 of seen records whether rounds was present. If the bit is clear, rounds is null
        // even when a list was passed.
        if ((seen & 1) == 0) {
            this.rounds = null;
        } else {
            this.rounds = rounds;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchToCounter)) {
            return false;
        }
        return Intrinsics.areEqual(this.rounds, ((SwitchToCounter) obj).rounds);
    }

    public final int hashCode() {
        List list = this.rounds;
        // A missing rounds list hashes to 0, so two commands without rounds hash the same.
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    public final String toString() {
        return "SwitchToCounter(rounds=" + this.rounds + ")";
    }

    /**
     * The direct constructor has no presence mask and stores the list as given.
     */
    public SwitchToCounter(ArrayList rounds) {
        this.rounds = rounds;
    }
}
