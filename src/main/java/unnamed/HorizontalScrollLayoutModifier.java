/*
 * Measure policy for a horizontally scrollable single child. It measures the child and clamps the
 * reported width to the incoming maximum. It then hands the child, the clamped width and this
 * policy's scroll position, cursor offset, transformed text and layout provider to
 * ScrollPlacement. equals and hashCode treat the policy as a value, except that scrollerPosition
 * is compared by identity.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HorizontalScrollLayoutModifier implements MeasurePolicy {
    public final ScrollerState scrollerPosition;
    public final int cursorOffset;
    public final TextTransform transformedText;
    public final Function0 textLayoutResultProvider;

    public HorizontalScrollLayoutModifier(ScrollerState scrollerPosition, int cursorOffset, TextTransform transformedText, Function0 textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final MeasureResult measure(MeasureScope receiver, Constraints2 measurable, long constraints) {
        long it = constraints;
        // When the child's max intrinsic width at the allowed height reaches the allowed width,
        // the child is measured with constraints rebuilt by ConstraintValues.copy; otherwise the
        // incoming constraints are kept.
        if (measurable.maxIntrinsicWidth(ConstraintValues.maxHeight(it)) >= ConstraintValues.maxWidth(it)) {
            it = ConstraintValues.copy(0, Integer.MAX_VALUE, 0, 0, 13, it);
        }
        Placeable placeable = measurable.measure(it);
        // The width is clamped against the original constraints, not the rebuilt ones, so the
        // layout never reports more than the incoming maximum width even when the placeable is
        // wider.
        int width = Math.min(placeable.width, ConstraintValues.maxWidth(constraints));
        ScrollPlacement placement = new ScrollPlacement(this, receiver, placeable, width);
        return receiver.layout(width, placeable.height, Alignment.EMPTY, placement);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof HorizontalScrollLayoutModifier)) {
            return false;
        } else {
            HorizontalScrollLayoutModifier it = (HorizontalScrollLayoutModifier) other;
            if (this.scrollerPosition != it.scrollerPosition || this.cursorOffset != it.cursorOffset || !this.transformedText.equals(it.transformedText) || !Intrinsics.areEqual(this.textLayoutResultProvider, it.textLayoutResultProvider)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.scrollerPosition.hashCode();
        result = ((result * 31) + this.cursorOffset) * 31;
        result = (result + this.transformedText.hashCode()) * 31;
        return result + this.textLayoutResultProvider.hashCode();
    }

    @Override
    public final String toString() {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + cursorOffset + ", transformedText=" + transformedText
                + ", textLayoutResultProvider=" + textLayoutResultProvider + ")";
    }
}
