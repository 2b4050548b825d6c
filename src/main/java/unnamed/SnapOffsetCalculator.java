/*
 * Computes snapping offsets for flings in two modes chosen by kind. Mode 0 reads a64 measured
 * items with an al6 spec; mode 1 reads a db1 state and an s93 chooser. b(velocity) finds the
 * nearest item offsets on each side of the snap point and picks one. a() turns a decay magnitude
 * into an approach distance.
 */
package unnamed;

import java.util.List;
import kotlin.ranges.RangesKt;

public final class SnapOffsetCalculator implements zk6 {
    public final int kind;
    public final bc6 target;
    public final Object config;
    /**
     * Mode 0: target supplies the measured items, and config's h() gives the reference position
     * subtracted from each item offset.
     */
    public SnapOffsetCalculator(a64 layoutInfoProvider, al6 decayAnimationSpec) {
        this.kind = 0;
        this.target = layoutInfoProvider;
        this.config = decayAnimationSpec;
    }
    /**
     * Mode 1: target is the db1 state, and config is the s93 function that picks the final offset
     * from velocity and both bounds.
     */
    public SnapOffsetCalculator(db1 target, s93 calculateApproachOffset, m05 defaultImpls) {
        this.kind = 1;
        this.target = target;
        this.config = calculateApproachOffset;
    }
    @Override
    public final float b(float velocity) {
        int kind = this.kind;
        Object target = this.target;
        Object config = this.config;
        float noOffset = 0.0f;
        switch (kind) {
            case 0: {
                a64 map = (a64) target;
                List measuredItems = map.j().l;
                al6 decayAnimationSpec = (al6) config;
                int size = measuredItems.size();
                float upperBound = Float.POSITIVE_INFINITY;
                float lowerBound = Float.NEGATIVE_INFINITY;
                // Finds the largest non-positive offset (lowerBound) and the smallest non-negative
                // one (upperBound). Offsets -30, 10 and 50 give lower -30 and upper 10; an offset
                // of exactly 0 sets both.
                for (int index = 0; index < size; index++) {
                    s54 measuredItem = (s54) measuredItems.get(index);
                    if (measuredItem == null) {
                        measuredItem = null;
                    }
                    // Items whose s flag is true are skipped and never affect the bounds.
                    if (measuredItem == null || !measuredItem.s) {
                        int firstIndex = fn2.y(map.j());
                        int startOffset = -map.j().m;
                        int endOffset = map.j().q;
                        int itemSize = measuredItem.m;
                        int itemOffset = measuredItem.l;
                        int spacing = map.j().o;
                        float offset = (float) itemOffset - decayAnimationSpec.h(firstIndex, itemSize, startOffset, endOffset);
                        if (offset <= 0.0f && offset > lowerBound) {
                            lowerBound = offset;
                        }
                        if (offset >= 0.0f && offset < upperBound) {
                            upperBound = offset;
                        }
                    }
                }
                ae1 density = ((r54) map.f.getValue()).i;
                // 0: below the fling threshold, 1: forward, 2: backward
                int direction;
                // Below the density.e0(400.0f) threshold, the nearer bound by absolute value wins,
                // with ties going to upperBound: lower -30 and upper 10 give 10.
                if (Math.abs(velocity) < density.e0(400.0f)) {
                    direction = 0;
                } else if (velocity > 0.0f) {
                    direction = 1;
                } else {
                    direction = 2;
                }
                if (direction == 0) {
                    if (Math.abs(upperBound) <= Math.abs(lowerBound)) {
                        lowerBound = upperBound;
                    }
                } else if (direction != 1) {
                    if (direction != 2) {
                        lowerBound = 0.0f;
                    }
                } else {
                    lowerBound = upperBound;
                }
                // An infinite result means no item lay on that side, so 0 is returned instead of
                // an unbounded offset.
                return lowerBound != Float.POSITIVE_INFINITY && lowerBound != Float.NEGATIVE_INFINITY ? lowerBound : noOffset;
            }
            default: {
                db1 scrollState = (db1) target;
                al6 snapPosition = scrollState.m().n;
                List visibleItems = scrollState.m().a;
                int length = visibleItems.size();
                float lowerBound = Float.NEGATIVE_INFINITY;
                float upperBound = Float.POSITIVE_INFINITY;
                // Same bound search as mode 0, but over every visible item with no filter, and h()
                // gets the layout's b value where mode 0 passed the item size.
                for (int index = 0; index < length; index++) {
                    qf4 visibleItem = (qf4) visibleItems.get(index);
                    int firstIndex = jq2.C(scrollState.m());
                    int startOffset = -scrollState.m().f;
                    int endOffset = scrollState.m().d;
                    int itemSpacing = scrollState.m().b;
                    int itemOffset = visibleItem.j;
                    scrollState.n();
                    float offset = (float) itemOffset - snapPosition.h(firstIndex, itemSpacing, startOffset, endOffset);
                    if (offset <= 0.0f && offset > lowerBound) {
                        lowerBound = offset;
                    }
                    if (offset >= 0.0f && offset < upperBound) {
                        upperBound = offset;
                    }
                }
                // If only one side was found, both bounds take that value: a lone item at offset
                // 25 gives lower = upper = 25.
                if (lowerBound == Float.NEGATIVE_INFINITY) {
                    lowerBound = upperBound;
                }
                if (upperBound == Float.POSITIVE_INFINITY) {
                    upperBound = lowerBound;
                }
                // When d() is false, cs2.x zeroes both bounds if it is true, and otherwise only
                // upperBound.
                if (!scrollState.d()) {
                    if (cs2.x(scrollState, velocity)) {
                        lowerBound = 0.0f;
                        upperBound = 0.0f;
                    } else {
                        upperBound = 0.0f;
                    }
                }
                // When b() is false, lowerBound becomes 0, and upperBound also becomes 0 unless
                // cs2.x is true.
                if (!scrollState.b()) {
                    boolean outOfBounds = cs2.x(scrollState, velocity);
                    lowerBound = 0.0f;
                    if (!outOfBounds) {
                        upperBound = 0.0f;
                    }
                }
                Number lower = lowerBound;
                Number upper = upperBound;
                float lowerValue = lower.floatValue();
                float upperValue = upper.floatValue();
                // config.e picks the final offset; a result equal to neither bound nor 0 goes to
                // tk2.c with a message naming the allowed values.
                float finalOffset = ((Number) ((s93) config).e(velocity, lowerValue, upperValue)).floatValue();
                if (finalOffset != lowerValue && finalOffset != upperValue && finalOffset != 0.0f) {
                    tk2.c("Final Snapping Offset Should Be one of " + lowerValue + ", " + upperValue + " or 0.0");
                }
                // Infinite choices fall back to 0.
                return finalOffset != Float.POSITIVE_INFINITY && finalOffset != Float.NEGATIVE_INFINITY ? finalOffset : noOffset;
            }
        }
    }

    /**
     * Gives the remaining approach distance, signed like the fling, after setting aside about one
     * item's worth of travel.
     */
    @Override
    public final float a(float flingVelocity, float decayMagnitude) {
        int kind = this.kind;
        bc6 target = this.target;
        switch (kind) {
            case 0: {
                float clamped = 0.0f;
                float abs = Math.abs(decayMagnitude);
                List measuredItems = ((a64) target).j().l;
                int average = 0;
                // With no measured items the average stays 0 and the full magnitude is kept.
                if (!measuredItems.isEmpty()) {
                    int count = measuredItems.size();
                    int total = 0;
                    int index = 0;
                    while (index < count) {
                        total += ((s54) measuredItems.get(index)).m;
                        index++;
                    }
                    // Integer division truncates, so sizes 100 and 105 average 102.
                    average = total / count;
                }
                // Subtracts the average from |decayMagnitude|, floors at 0 and restores the sign:
                // decay -500 with sizes 100 and 140 (average 120) gives -380.
                abs -= average;
                if (!(abs < 0.0f)) {
                    clamped = abs;
                }
                return Math.signum(decayMagnitude) * clamped;
            }
            default: {
                int distance = 0;
                float offset = 0.0f;
                db1 scrollState = (db1) target;
                int spacing = scrollState.o();
                y15 layoutState = scrollState.m;
                // extent is the page size c plus the spacing from o(); a zero extent skips the
                // division and returns 0.
                int extent = ((k05) layoutState.getValue()).c + spacing;
                if (extent != 0) {
                    int currentIndex = scrollState.e;
                    // A negative velocity counts from the next index.
                    if (flingVelocity < 0.0f) {
                        currentIndex++;
                    }
                    // Target index is currentIndex plus the truncated decayMagnitude / extent,
                    // clamped to [0, n()].
                    int targetIndex = RangesKt.coerceIn((int) (decayMagnitude / extent) + currentIndex, 0, scrollState.n());
                    scrollState.o();
                    int itemSize = ((k05) layoutState.getValue()).c;
                    long current = currentIndex;
                    // Long arithmetic keeps current - 1 and current + 1 from overflowing at the
                    // int limits while the target is held within one step of currentIndex and
                    // clamped again to [0, n()].
                    long lower = current - 1L;
                    long upper = current + 1L;
                    int clampedIndex = RangesKt.coerceIn(RangesKt.coerceIn(targetIndex, (int) (lower < 0L ? 0L : lower),
                            (int) (upper > 2147483647L ? 2147483647L : upper)), 0, scrollState.n());
                    // Distance is the index gap in pixels minus one extent, floored at 0: extent
                    // 100, current 3 and clamped 4 give 100 - 100 = 0, and clamped 3 gives -100,
                    // floored to 0.
                    int remaining = Math.abs((clampedIndex - currentIndex) * extent) - extent;
                    if (remaining >= 0) {
                        distance = remaining;
                    }
                    // A zero distance skips signum so the result is plain 0; otherwise it takes
                    // the velocity's sign.
                    if (distance == 0) {
                        offset = distance;
                    } else {
                        offset = Math.signum(flingVelocity) * distance;
                    }
                }
                return offset;
            }
        }
    }
}
