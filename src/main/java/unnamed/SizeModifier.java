/*
 * Layout modifier node that limits its child's size with optional minimum and maximum width and
 * height in dp, where NaN means unset. computeInnerConstraints turns these into pixel constraints.
 * When reverse is set, measure combines them with the incoming constraints through
 * ConstraintsKt.constrain. Otherwise each set bound replaces the incoming one and each unset bound
 * keeps the incoming value, clamped against the inner bound on the other side. The intrinsic
 * queries return the fixed size when the inner constraints fix that dimension; otherwise they ask
 * the child and clamp its answer into the inner range.
 */
package unnamed;

public final class SizeModifier extends ModifierNodeBase implements IntrinsicMeasurePolicy {
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    public boolean reverse;

    // Unset (NaN) bounds become 0 for minimums and Integer.MAX_VALUE for maximums.
    public final long computeInnerConstraints(MeasureScope density) {
        boolean maxWidthUnset = Float.isNaN(this.maxWidth);
        int minHeightPx = 0;
        int maxWidthPx;
        if (!maxWidthUnset) {
            maxWidthPx = density.roundToPx(this.maxWidth);
            // A negative rounded value is clamped to 0 so the constraint stays valid.
            if (maxWidthPx < 0) {
                maxWidthPx = 0;
            }
        } else {
            maxWidthPx = Integer.MAX_VALUE;
        }
        int maxHeightPx;
        if (!Float.isNaN(this.maxHeight)) {
            maxHeightPx = density.roundToPx(this.maxHeight);
            if (maxHeightPx < 0) {
                maxHeightPx = 0;
            }
        } else {
            maxHeightPx = Integer.MAX_VALUE;
        }
        int minWidthPx;
        if (!Float.isNaN(this.minWidth)) {
            minWidthPx = density.roundToPx(this.minWidth);
            if (minWidthPx < 0) {
                minWidthPx = 0;
            }
            // The minimum is capped at the maximum. For example, minWidth = 300px with maxWidth =
            // 200px yields 200.
            if (minWidthPx > maxWidthPx) {
                minWidthPx = maxWidthPx;
            }
            // This can hold only when the maximum is unbounded and the minimum also reaches
            // Integer.MAX_VALUE. The minimum is then set back to 0 rather than kept unbounded.
            if (minWidthPx == Integer.MAX_VALUE) {
                minWidthPx = 0;
            }
        } else {
            minWidthPx = 0;
        }
        if (!Float.isNaN(this.minHeight)) {
            int roundToPx = density.roundToPx(this.minHeight);
            if (roundToPx < 0) {
                roundToPx = 0;
            }
            if (roundToPx > maxHeightPx) {
                roundToPx = maxHeightPx;
            }
            // Same rule as for width: minHeightPx keeps its initial 0 unless the clamped value is
            // below Integer.MAX_VALUE.
            if (roundToPx != Integer.MAX_VALUE) {
                minHeightPx = roundToPx;
            }
        }
        return ConstraintsKt.createConstraints(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable intrinsicMeasurable, int i) {
        long innerConstraints = computeInnerConstraints(intrinsicMeasureScope);
        // A fixed inner height is returned directly, without asking the child.
        if (Constraints.hasFixedHeight(innerConstraints)) {
            return Constraints.maxHeight(innerConstraints);
        }
        // Without reverse, the available width is first clamped into the inner width range before
        // the child is asked. With reverse, it is passed unchanged. The child's answer is then
        // clamped into the inner height range.
        return ConstraintsKt.constrainHeight(intrinsicMeasurable.maxIntrinsicHeight(!this.reverse ? ConstraintsKt.constrainWidth(i, innerConstraints) : i), innerConstraints);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        long computeInnerConstraints = computeInnerConstraints(measureScope);
        long j2;
        if (this.reverse) {
            j2 = ConstraintsKt.constrain(j, computeInnerConstraints);
        } else {
            int minWidth;
            // A set minWidth wins even if it lies outside the incoming constraints. An unset one
            // takes the incoming minimum, capped at the inner maximum. For example, incoming min
            // 50 with an inner max of 40 gives 40.
            if (!Float.isNaN(this.minWidth)) {
                minWidth = Constraints.minWidth(computeInnerConstraints);
            } else {
                minWidth = Constraints.minWidth(j);
                int limit = Constraints.maxWidth(computeInnerConstraints);
                if (minWidth > limit) {
                    minWidth = limit;
                }
            }
            int maxWidth;
            if (!Float.isNaN(this.maxWidth)) {
                maxWidth = Constraints.maxWidth(computeInnerConstraints);
            } else {
                // An unset maxWidth keeps the incoming maximum but raises it to at least the inner
                // minimum. For example, incoming max 100 with an inner min of 120 gives 120.
                maxWidth = Constraints.maxWidth(j);
                int limit = Constraints.minWidth(computeInnerConstraints);
                if (maxWidth < limit) {
                    maxWidth = limit;
                }
            }
            int minHeight;
            if (!Float.isNaN(this.minHeight)) {
                minHeight = Constraints.minHeight(computeInnerConstraints);
            } else {
                minHeight = Constraints.minHeight(j);
                int limit = Constraints.maxHeight(computeInnerConstraints);
                if (minHeight > limit) {
                    minHeight = limit;
                }
            }
            int maxHeight;
            if (!Float.isNaN(this.maxHeight)) {
                maxHeight = Constraints.maxHeight(computeInnerConstraints);
            } else {
                maxHeight = Constraints.maxHeight(j);
                int limit = Constraints.minHeight(computeInnerConstraints);
                if (maxHeight < limit) {
                    maxHeight = limit;
                }
            }
            j2 = ConstraintsKt.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
        }
        // The child is measured once. Its offsetX and offsetY serve as this layout's width and
        // height, with no alignment lines, and the placement block positions it.
        PositionedBox placeable = measurable.measure(j2);
        int width = placeable.offsetX;
        int height = placeable.offsetY;
        PlacementBlock placementBlock = new PlacementBlock(placeable, 13);
        return measureScope.layout(width, height, Linear1D.EMPTY_MAP, placementBlock);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable intrinsicMeasurable, int i) {
        long innerConstraints = computeInnerConstraints(intrinsicMeasureScope);
        if (Constraints.hasFixedWidth(innerConstraints)) {
            return Constraints.maxWidth(innerConstraints);
        }
        // This mirrors maxIntrinsicHeight with the axes swapped: the given height is clamped into
        // the inner height range unless reverse is set.
        return ConstraintsKt.constrainWidth(intrinsicMeasurable.maxIntrinsicWidth(!this.reverse ? ConstraintsKt.constrainHeight(i, innerConstraints) : i), innerConstraints);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable intrinsicMeasurable, int i) {
        long innerConstraints = computeInnerConstraints(intrinsicMeasureScope);
        if (Constraints.hasFixedHeight(innerConstraints)) {
            // Fixed heights have min equal to max, so returning the maximum is also the correct
            // minimum intrinsic height.
            return Constraints.maxHeight(innerConstraints);
        }
        return ConstraintsKt.constrainHeight(intrinsicMeasurable.minIntrinsicHeight(!this.reverse ? ConstraintsKt.constrainWidth(i, innerConstraints) : i), innerConstraints);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable intrinsicMeasurable, int i) {
        long innerConstraints = computeInnerConstraints(intrinsicMeasureScope);
        if (Constraints.hasFixedWidth(innerConstraints)) {
            return Constraints.maxWidth(innerConstraints);
        }
        return ConstraintsKt.constrainWidth(intrinsicMeasurable.minIntrinsicWidth(!this.reverse ? ConstraintsKt.constrainHeight(i, innerConstraints) : i), innerConstraints);
    }
}
