/*
 * Wraps another OffsetSpec. On each call it reads a width from widthProvider, truncated to an int,
 * and takes it off the upper bound, and usually off the position, before delegating.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InsetOffsetSpec implements OffsetSpec {
    public final Function0 widthProvider;
    public final LayoutDirection direction;
    public final boolean isRtlAware;
    public final OffsetSpec delegate;

    public InsetOffsetSpec(Function0 widthProvider, LayoutDirection direction, boolean isRtlAware, OffsetSpec delegate) {
        this.widthProvider = widthProvider;
        this.direction = direction;
        this.isRtlAware = isRtlAware;
        this.delegate = delegate;
    }

    @Override
    public final float measure(float position, float min, float max) {
        float width = (float)((Number)widthProvider.invoke()).intValue();
        int rtl = direction == LayoutDirection.Rtl ? 1 : 0;
        // The position keeps its value only for right-to-left layout when isRtlAware is false.
        // Example: width 16, position 100 and max 300 in left-to-right layout pass (84, min, 284).
        float adjusted = this.isRtlAware || rtl == 0 ? position - width : position;
        return delegate.measure(adjusted, min, max - width);
    }
}
