/*
 * A value type with no fields: equality, hashing and text depend only on constants, so every
 * instance equals every other. The measuring method derives the horizontal main-axis constraint
 * once. For each non-null LineMeasurer, it asks for a line count and then for the cross size at
 * that count, and packs the two into a PackedSize.
 */
package unnamed;

public final class FlowLayoutOverflowState {
    public final void measureOverflowStates(LineMeasurer primary, LineMeasurer secondary, long constraints) {
        long mainConstraint = RegexMatching.axisConstraint(constraints, Orientation.Horizontal);
        if (primary != null) {
            // crossSizeFor takes the count just computed, so lineCountFor must run first.
            int lines = primary.lineCountFor(SizeKt.extract(mainConstraint));
            long packed = PackedSize.pack(lines, primary.crossSizeFor(lines));
            new PackedSize(packed);
        }
        if (secondary != null) {
            int lines = secondary.lineCountFor(SizeKt.extract(mainConstraint));
            long packed = PackedSize.pack(lines, secondary.crossSizeFor(lines));
            new PackedSize(packed);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowLayoutOverflowState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only constants feed the hash, which matches equals treating all instances as equal.
        int paramBits = PresentationMode.Clip.hashCode() * 31;
        int combined = DataClassHelpers.combine(0, paramBits, 31);
        return Integer.hashCode(0) + combined;
    }

    @Override
    public final String toString() {
        return "FlowLayoutOverflowState(type=" + PresentationMode.Clip + ", minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)";
    }
}
