/*
 * Both sides of the Dp comparison are the constant 300, so equality rests on type alone.
 */
package unnamed;

/**
 * Fixed 300 dp threshold; all instances are equal.
 */
public final class ThresholdSpec {
    @Override
    public final boolean equals(Object o) {
        return o instanceof ThresholdSpec && DpComparisons.areEqual(300.0F, 300.0F);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(300.0F);
    }
}
