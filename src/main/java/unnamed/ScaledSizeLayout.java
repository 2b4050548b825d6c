/*
 * Measures its single child at a size tied to scale, packing height in the high 32 bits of a long
 * and width in the low 32, with 0 meaning no fit. measure tries up to eight candidate sizes,
 * strict ones first, and measures the child with exact constraints from the first non-zero
 * candidate. The intrinsic sizes derive one side from the other using the same scale.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScaledSizeLayout extends LayoutNodeBase implements MeasureNode {
    public float scale;
    public boolean fixedScale;

    /**
     * Derives a size from the maximum width: the high half is round(max * scale) and the low half
     * is max. With max 200 and scale 1.5 it packs 300 and 200. An unbounded maximum, a rounded
     * value under 1, or a strict call that the constraints reject all give 0.
     */
    public final long fitWidthSize(long constraints, boolean strict) {
        int max = Constraints2.maxWidth(constraints);
        if (max != Integer.MAX_VALUE) {
            int rounded = Math.round(max * this.scale);
            if (rounded > 0 && (!strict || SizeChecks.fits(rounded, constraints, max))) {
                return (long)rounded << 32 | ((long)max & 0xFFFFFFFFL);
            }
        }
        return 0L;
    }

    public final long fitHeightSize(long constraints, boolean strict) {
        int max = Constraints2.maxHeight(constraints);
        if (max != Integer.MAX_VALUE) {
            // Divides instead of multiplying: a max height of 300 with scale 1.5 packs 300 high
            // and 200 low.
            int rounded = Math.round(max / this.scale);
            if (rounded > 0 && (!strict || SizeChecks.fits(max, constraints, rounded))) {
                return (long)max << 32 | ((long)rounded & 0xFFFFFFFFL);
            }
        }
        return 0L;
    }

    public final long scaleWidth(long constraints, boolean strict) {
        // Same derivation as fitWidthSize but from the minimum width, so it still applies when the
        // maximum is unbounded.
        int min = Constraints2.minWidth(constraints);
        int rounded = Math.round(min * this.scale);
        if (rounded > 0 && (!strict || SizeChecks.fits(rounded, constraints, min))) {
            return (long)rounded << 32 | ((long)min & 0xFFFFFFFFL);
        }
        return 0L;
    }

    public final long scaleHeight(long constraints, boolean strict) {
        // Mirrors fitHeightSize but starts from the minimum height.
        int min = Constraints2.minHeight(constraints);
        int rounded = Math.round(min / this.scale);
        if (rounded > 0 && (!strict || SizeChecks.fits(min, constraints, rounded))) {
            return (long)min << 32 | ((long)rounded & 0xFFFFFFFFL);
        }
        return 0L;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, LayoutChild measurable, int height) {
        // A bounded height gives a width of height / scale; an unbounded height asks the child
        // instead.
        return height != Integer.MAX_VALUE
            ? Math.round(height / this.scale)
            : measurable.minWidth(height);
    }

    @Override
    public final kb5 measure(lb5 measureScope, LayoutChild measurable, long constraints) {
        long size;
        // Try the candidate sizes in order until one is non-zero.
        if (!this.fixedScale) {
            size = this.fitHeightSize(constraints, true);
            if (Intrinsics.areEqual(size, 0L)) {
                size = this.fitWidthSize(constraints, true);
                if (Intrinsics.areEqual(size, 0L)) {
                    size = this.scaleHeight(constraints, true);
                    if (Intrinsics.areEqual(size, 0L)) {
                        size = this.scaleWidth(constraints, true);
                        if (Intrinsics.areEqual(size, 0L)) {
                            size = this.fitHeightSize(constraints, false);
                            if (Intrinsics.areEqual(size, 0L)) {
                                size = this.fitWidthSize(constraints, false);
                                if (Intrinsics.areEqual(size, 0L)) {
                                    size = this.scaleHeight(constraints, false);
                                    if (Intrinsics.areEqual(size, 0L)) {
                                        size = this.scaleWidth(constraints, false);
                                        if (Intrinsics.areEqual(size, 0L)) {
                                            size = 0L;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            size = this.fitWidthSize(constraints, true);
            if (Intrinsics.areEqual(size, 0L)) {
                size = this.fitHeightSize(constraints, true);
                if (Intrinsics.areEqual(size, 0L)) {
                    size = this.scaleWidth(constraints, true);
                    if (Intrinsics.areEqual(size, 0L)) {
                        size = this.scaleHeight(constraints, true);
                        if (Intrinsics.areEqual(size, 0L)) {
                            size = this.fitWidthSize(constraints, false);
                            if (Intrinsics.areEqual(size, 0L)) {
                                size = this.fitHeightSize(constraints, false);
                                if (Intrinsics.areEqual(size, 0L)) {
                                    size = this.scaleWidth(constraints, false);
                                    if (Intrinsics.areEqual(size, 0L)) {
                                        size = this.scaleHeight(constraints, false);
                                        if (Intrinsics.areEqual(size, 0L)) {
                                            size = 0L;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        long newConstraints = constraints;
        // Zero means every candidate failed, so the child receives the incoming constraints
        // unchanged.
        if (!Intrinsics.areEqual(size, 0L)) {
            int w = (int)(size & 0xFFFFFFFFL);
            int h = (int)(size >> 32);
            if (!((w >= 0) & (h >= 0))) {
                Precondition.require("width and height must be >= 0");
            }
            // Pins the child to exactly w by h.
            newConstraints = Constraints3.create(w, w, h, h);
        }

        i56 placeable = measurable.measure(newConstraints);
        int width = placeable.X;
        int height = placeable.Y;
        // Reports the child's measured size and places the child through PlaceBlock.
        return measureScope.I(width, height, s42.X, new PlaceBlock(placeable, 2));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, LayoutChild measurable, int width) {
        // Mirrors minIntrinsicWidth: a bounded width gives a height of width * scale.
        return width != Integer.MAX_VALUE
            ? Math.round(width * this.scale)
            : measurable.minHeight(width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, LayoutChild measurable, int height) {
        return height != Integer.MAX_VALUE
            ? Math.round(height / this.scale)
            : measurable.maxWidth(height);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, LayoutChild measurable, int width) {
        return width != Integer.MAX_VALUE
            ? Math.round(width * this.scale)
            : measurable.maxHeight(width);
    }
}
