/*
 * Pair of optional function references, compared by identity. The constructor's mask nulls lower
 * when bit 1 is set and upper when bit 2 is set. DEFAULT passes 63, which sets both bits, so both
 * functions are null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RangePair {
    public static final RangePair DEFAULT = new RangePair(null, null, 63);

    public final Function1 lower;
    public final Function1 upper;

    public RangePair(Function1 initialLower, Function1 initialUpper, int mask) {
        Function1 l = ((mask & 1) != 0) ? null : initialLower;
        Function1 u = ((mask & 2) != 0) ? null : initialUpper;
        this.lower = l;
        this.upper = u;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RangePair)) return false;
        RangePair o = (RangePair) other;
        // Identity comparison, so two pairs holding distinct but equal function objects are
        // unequal.
        return this.lower == o.lower && this.upper == o.upper;
    }

    @Override
    public int hashCode() {
        int result = (this.lower != null ? this.lower.hashCode() : 0) * 31;
        // Multiplies by 923521, which is 31 to the fourth power. Example: both functions null
        // gives 0.
        return (result + (this.upper != null ? this.upper.hashCode() : 0)) * 923521;
    }
}
