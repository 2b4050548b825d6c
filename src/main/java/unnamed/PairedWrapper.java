/*
 * Serializable wrapper around one PairValue, taking its equality, hash and text from that value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PairedWrapper implements TypedSerialization {

    public final PairValue value;

    public PairedWrapper(PairValue value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PairedWrapper)) return false;

        PairedWrapper that = (PairedWrapper) o;
        // equals tolerates null values through Intrinsics.areEqual, but hashCode calls
        // value.hashCode, which needs value to be non-null.
        if (!Intrinsics.areEqual(value, that.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "PairedWrapper(value=" + value + ")";
    }
}
