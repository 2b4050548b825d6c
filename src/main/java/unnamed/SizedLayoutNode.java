/*
 * Limits a child's height to a range derived from a text style's line heights and the minLines and
 * maxLines counts. L0 merges baseStyle with a style from AnimationUtil.U(this), resolves its font
 * and flags needsMeasure. When that flag is set, measure and the intrinsic height queries first
 * recompute minResolved and maxResolved, then clamp the child's result. R, c and n0 set the flag
 * again and call dm2.n(this), while M0 clears the resolved state, so requireResolvedStyle throws
 * between M0 and the next L0.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class SizedLayoutNode extends ModifierNodeBase
        implements oy0, IntrinsicMeasurePolicy, ut4 {

    // Base text style
    public a27 baseStyle;

    // Min lines and max lines
    public int minLines;
    public int maxLines;

    // Heights resolved from the min and max lines
    public int minResolved;
    public int maxResolved;

    // Resolved style
    public a27 resolvedStyle;

    // Result of resolving the style's font
    public hc7 cachedLayout;

    // Set when the line heights must be computed again
    public boolean needsMeasure;

    // Resolves the style and starts resolving its font
    @Override
    public final void L0() {
        // The resolver is looked up through ty0.k each time it is needed rather than kept in a
        // field.
        sz1 resolver = (sz1) CollectionOps.C(this, ty0.k);
        a27 style = this.baseStyle;

        resolvedStyle = SharedUtils.mergeTextStyle(style, AnimationUtil.U(this).q0);

        tz1 fontFamily = requireResolvedStyle().a.f;

        s02 fontWeight = requireResolvedStyle().a.c;
        // A missing weight falls back to s02.V, a missing style to 0 and a missing synthesis to
        // 65535, and then all four values go to the resolver's b.
        if (fontWeight == null) {
            fontWeight = s02.V;
        }

        o02 fontStyle = requireResolvedStyle().a.d;
        int x;
        if (fontStyle != null) {
            x = fontStyle.a;
        } else {
            x = 0;
        }

        p02 fontSynthesis = requireResolvedStyle().a.e;
        int y;
        if (fontSynthesis != null) {
            y = fontSynthesis.a;
        } else {
            y = 65535;
        }

        uz1 fontResolver = (uz1) resolver;
        cachedLayout = fontResolver.b(fontFamily, fontWeight, x, y);

        // cs2.A receives a supplier built with mode 0; n0 later repeats this with mode 1, but only
        // while cachedLayout is set.
        FontResolutionSupplier msChordPattern = new FontResolutionSupplier(this,0);
        cs2.A(this, msChordPattern);

        needsMeasure = true;
    }

    // Provide non-null resolved style
    public final a27 requireResolvedStyle() {
        // This is null before L0 runs and after M0, so measuring a node in either state throws.
        a27 style = resolvedStyle;
        if (style == null) {
            throw ComposeSetKt.g("Resolved style is not set.");
        }
        return style;
    }

    // Measures the style's line heights and turns the line limits into heights
    public final void updateLineLimits(xc4 scope, a27 style, sz1 resolver) {
        // h is read at indices 0, 1 and 2 of a layout built with the argument 3. g0 combines those
        // values with minLines (fallback 1) and with maxLines (fallback Integer.MAX_VALUE).
        i17 layoutResult = oz6.b(style, scope, resolver, 3, true).d;
        float first = layoutResult.h(0);
        float second = layoutResult.h(1);
        float third = layoutResult.h(2);
        this.minResolved = zz0.g0(first, second, third, this.minLines, 1);
        this.maxResolved = zz0.g0(first, second, third, this.maxLines, Integer.MAX_VALUE);
    }

    // Apply line limits
    public final void applyLineLimits(xc4 scope) {
        if (needsMeasure) {
            a27 style = requireResolvedStyle();
            sz1 resolver = (sz1) CollectionOps.C(this, ty0.k);
            updateLineLimits(scope, style, resolver);
            needsMeasure = false;
        }
        // A negative minimum becomes 0 and a maximum of -1 becomes Integer.MAX_VALUE, both written
        // back to the fields, so after an intrinsic query measure no longer sees -1.
        int minResolved = this.minResolved;
        if (minResolved < 0) {
            minResolved = 0;
        }
        this.minResolved = minResolved;
        minResolved = this.maxResolved;
        if (minResolved == -1) {
            minResolved = Integer.MAX_VALUE;
        }
        this.maxResolved = minResolved;
    }

    @Override
    public final void M0() {
        resolvedStyle = null;
        cachedLayout = null;
        needsMeasure = false;
    }

    @Override
    public final void R() {
        a27 style = this.baseStyle;

        resolvedStyle = SharedUtils.mergeTextStyle(style, AnimationUtil.U(this).q0);
        needsMeasure = true;
        dm2.n(this);
    }

    @Override
    public final void c() {
        needsMeasure = true;
        dm2.n(this);
    }

    @Override
    public final boolean I0() {
        return false;
    }

    @Override
    public final void n0() {
        if (cachedLayout != null) {
            FontResolutionSupplier fontResolutionSupplier = new FontResolutionSupplier(this, 1);
            cs2.A(this, fontResolutionSupplier);
        }
        needsMeasure = true;
        dm2.n(this);
    }

    @Override
    public final of4 measure(pf4 scope, if4 measurable, long j) {
        if (needsMeasure) {
            a27 style = requireResolvedStyle();
            sz1 resolver = (sz1) CollectionOps.C(this, ty0.k);
            updateLineLimits(scope, style, resolver);
            needsMeasure = false;
        }

        long constraints = j;
        int g;

        int minResolved = this.minResolved;
        // Each limit other than -1 is clamped into the range from m01.i to m01.g of the incoming
        // constraints, and -1 takes the matching bound instead. Example: a range of 0 to 30 turns
        // a limit of 40 into 30.
        if (minResolved != -1) {
            g = m01.i(constraints);
            minResolved = RangesKt.coerceIn(minResolved, g, m01.g(constraints));
        } else {
            minResolved = m01.i(constraints);
        }

        int minWidth = minResolved;

        int maxResolved = this.maxResolved;
        if (maxResolved != -1) {
            g = m01.i(constraints);
            maxResolved = RangesKt.coerceIn(maxResolved, g, m01.g(constraints));
        } else {
            maxResolved = m01.g(constraints);
        }
        int maxWidth = maxResolved;

        // The child is measured with the constraints from m01.a, and the node reports the child's
        // own R and offsetY as its size.
        long finalConstraints = m01.a(0, 0, minWidth, maxWidth, 3, constraints);
        PositionedBox positionedBox = measurable.z(finalConstraints);

        int width = positionedBox.R;
        int height = positionedBox.offsetY;
        h0 placement = new h0(positionedBox, 6);

        return scope.H(width, height, EmptyJson.R, placement);
    }

    @Override
    public final int maxIntrinsicHeight(xc4 scope, if4 measurable, int i) {
        int minResolved;

        applyLineLimits(scope);
        minResolved = this.minResolved;
        int maxResolved = this.maxResolved;
        // Equal limits fix the answer, so the child is not queried. Otherwise the child's answer
        // is clamped; for example, limits 20 and 60 turn 80 into 60 and 10 into 20.
        if (minResolved == maxResolved) {
            return maxResolved;
        }

        i = measurable.a(i);

        minResolved = this.minResolved;
        maxResolved = this.maxResolved;
        if (i < minResolved) {
            i = minResolved;
        }

        if (i > maxResolved) {
            i = maxResolved;
        }

        return i;
    }

    @Override
    public final int minIntrinsicHeight(xc4 scope, if4 measurable, int i) {
        int minResolved;

        applyLineLimits(scope);
        minResolved = this.minResolved;
        int maxResolved = this.maxResolved;
        // Works as the max query does, but asks the child through W.
        if (minResolved == maxResolved) {
            return minResolved;
        }

        i = measurable.W(i);

        minResolved = this.minResolved;
        maxResolved = this.maxResolved;
        if (i < minResolved) {
            i = minResolved;
        }

        if (i > maxResolved) {
            i = maxResolved;
        }

        return i;
    }

}
