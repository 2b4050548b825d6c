package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a MultiMeasurePolicy to the single-list MeasurePolicy2 interface. Every measuring call
 * drops the list it receives and passes the children that DelayUtils.childrenOf derives from the
 * scope, forwarding the size or constraint argument unchanged. Equality and hashing rest only on
 * the wrapped policy, so two wrappers around equal policies count as equal.
 */
public final class MultiContentMeasurePolicy implements MeasurePolicy2 {
    public final MultiMeasurePolicy measurePolicy;

    public MultiContentMeasurePolicy(MultiMeasurePolicy policy) {
        this.measurePolicy = policy;
    }

    @Override
    public final int maxIntrinsicHeight(LayoutInfo layoutInfo, List list, int i) {
        // The list argument is unused; the children come from layoutInfo itself.
        return this.measurePolicy.maxIntrinsicHeight(layoutInfo, DelayUtils.childrenOf(layoutInfo), i);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        // Same substitution as the intrinsic calls: children from the scope, j passed through as
        // received.
        return this.measurePolicy.measure(measureScope, DelayUtils.childrenOf(measureScope), j);
    }

    @Override
    public final int minIntrinsicWidth(LayoutInfo layoutInfo, List list, int i) {
        return this.measurePolicy.minIntrinsicWidth(layoutInfo, DelayUtils.childrenOf(layoutInfo), i);
    }

    @Override
    public final int maxIntrinsicWidth(LayoutInfo layoutInfo, List list, int i) {
        return this.measurePolicy.maxIntrinsicWidth(layoutInfo, DelayUtils.childrenOf(layoutInfo), i);
    }

    @Override
    public final int minIntrinsicHeight(LayoutInfo layoutInfo, List list, int i) {
        return this.measurePolicy.minIntrinsicHeight(layoutInfo, DelayUtils.childrenOf(layoutInfo), i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MultiContentMeasurePolicy)) {
                return false;
            }
            MultiContentMeasurePolicy multiContentMeasurePolicy = (MultiContentMeasurePolicy) obj;
            // Two different wrappers are equal exactly when their wrapped policies are equal.
            if (!Intrinsics.areEqual(this.measurePolicy, multiContentMeasurePolicy.measurePolicy)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.measurePolicy.hashCode();
    }

    @Override
    public final String toString() {
        // The label reads MultiContentMeasurePolicyImpl, not this class's name, so logs show that
        // text.
        StringBuilder sb = new StringBuilder("MultiContentMeasurePolicyImpl(measurePolicy=");
        sb.append(this.measurePolicy);
        sb.append(')');
        return sb.toString();
    }
}
