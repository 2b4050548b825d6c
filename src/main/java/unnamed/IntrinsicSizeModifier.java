/*
 * Layout modifier that fixes a child's width to its own minimum or maximum intrinsic width, chosen
 * by sizing, while leaving the height free.
 */
package unnamed;

public final class IntrinsicSizeModifier extends LayoutModifierNode {
    public IntrinsicSize sizing;
    public boolean fillMaxWidth;

    public IntrinsicSizeModifier(int i) {
        super(i);
    }

    @Override
    public long measure(Constraints2 measure, long constraints) {
        int w = 0;
        if (sizing == IntrinsicSize.Min) {
            // The intrinsic width is asked at the incoming maximum height, and any sizing other
            // than Min, including null, uses the maximum.
            w = measure.minIntrinsicWidth(ConstraintsKt.maxHeight(constraints));
        } else {
            w = measure.maxIntrinsicWidth(ConstraintsKt.maxHeight(constraints));
        }
        if (w < 0) {
            w = 0;
        }
        int width = w;
        if (width < 0) {
            Precondition.throwIllegalArgument("width must be >= 0");
        }
        // Exact width with a height of 0 to Integer.MAX_VALUE: an intrinsic width of 120 yields
        // min and max width 120. Negative results are clamped to 0 above.
        return Constraints3.create(width, width, 0, Integer.MAX_VALUE);
    }

    @Override
    public boolean isFillMaxWidth() {
        return this.fillMaxWidth;
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope scope, Constraints2 measure, int i) {
        // Both intrinsic width queries report the same chosen intrinsic, matching what measure
        // fixes.
        if (sizing == IntrinsicSize.Min) {
            return measure.minIntrinsicWidth(i);
        }
        return measure.maxIntrinsicWidth(i);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope scope, Constraints2 measure, int i) {
        if (sizing == IntrinsicSize.Min) {
            return measure.minIntrinsicWidth(i);
        }
        return measure.maxIntrinsicWidth(i);
    }
}
