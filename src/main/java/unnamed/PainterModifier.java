/*
 * Sizes and draws a painter as part of a layout node. Measuring narrows the incoming constraints
 * toward the painter's intrinsic size, scaled by contentScale, and the intrinsic-size queries
 * reuse that computation. Drawing scales the painter into the canvas, aligns it by the alignment
 * rule and the layout direction, draws it under a translation, then draws the wrapped content. The
 * painter's intrinsic size is read again on every call.
 */
package unnamed;

public final class PainterModifier extends LayoutNodeBase implements MeasureNode, DrawingNode {
    public PainterSource painter;
    public boolean sizeToIntrinsics;
    public AlignmentRule alignment;
    public ContentScaling contentScale;
    public float alpha;
    public Transform colorFilter;

    // Sizes are packed as width bits in the high 32 bits and height bits in the low 32 bits.
    public static boolean hasFiniteHeight(long j) {
        // Finite means the whole size differs from the sentinel constant and the height float,
        // with its sign bit cleared, lies below the IEEE 754 bit pattern of infinity, which rules
        // out both infinity and NaN.
        if (!PackedSizes.equal(j, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L))) & Integer.MAX_VALUE) < 2139095040) {
            return true;
        }
        return false;
    }

    public static boolean hasFiniteWidth(long j) {
        // Applies the same test to the width held in the high 32 bits.
        if (!PackedSizes.equal(j, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32))) & Integer.MAX_VALUE) < 2139095040) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    public final boolean useIntrinsicSize() {
        // Intrinsic sizing applies only when sizeToIntrinsics is set and the painter reports a
        // size other than the sentinel constant.
        if (!this.sizeToIntrinsics || this.painter.getIntrinsicSize() == 9205357640488583168L) {
            return false;
        }
        return true;
    }

    public final long modifyConstraints(long j) {
        int i = 0;
        boolean z = ConstraintsKt.hasBoundedWidth(j) && ConstraintsKt.hasBoundedHeight(j);
        if (ConstraintsKt.hasFixedWidth(j) && ConstraintsKt.hasFixedHeight(j)) {
            i = 1;
        }
        // When both axes are bounded and intrinsics are not used, or both axes are fixed, the
        // painter does not affect the size, and a copy built from j's maximum width and height is
        // returned.
        if ((!useIntrinsicSize() && z) || i != 0) {
            return ConstraintsKt.copy(ConstraintsKt.maxWidth(j), 0, ConstraintsKt.maxHeight(j), 0, 10, j);
        }
        long h = this.painter.getIntrinsicSize();
        // A finite intrinsic dimension is rounded with Math.round, so 250.5 becomes 251; a missing
        // one falls back to j's minimum.
        int round = hasFiniteWidth(h) ? Math.round(Float.intBitsToFloat((int) (h >> 32))) : ConstraintsKt.minWidth(j);
        int round2 = hasFiniteHeight(h) ? Math.round(Float.intBitsToFloat((int) (h & 4294967295L))) : ConstraintsKt.minHeight(j);
        int g = ConstraintsUtil.constrainWidth(round, j);
        int f = ConstraintsUtil.constrainHeight(round2, j);
        long j2 = 0;
        // The constrained integers are packed back into a float size, with the width in the high
        // bits.
        long j3 = (((long) Float.floatToRawIntBits(g)) << 32) | (((long) Float.floatToRawIntBits(f)) & 4294967295L);
        if (useIntrinsicSize()) {
            float intBitsToFloat = !hasFiniteWidth(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (j3 >> 32)) : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() >> 32));
            float intBitsToFloat2 = !hasFiniteHeight(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (j3 & 4294967295L)) : Float.intBitsToFloat((int) (4294967295L & this.painter.getIntrinsicSize()));
            long h2 = (((long) Float.floatToRawIntBits(intBitsToFloat2)) & 4294967295L) | (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32);
            // A zero-width or zero-height target leaves the scaled size at 0 instead of asking
            // contentScale for a factor.
            if (!(Float.intBitsToFloat((int) (j3 >> 32)) == 0.0f || Float.intBitsToFloat((int) (j3 & 4294967295L)) == 0.0f)) {
                j2 = SizeMath.timesScale(h2, this.contentScale.computeScaleFactor(h2, j3));
            }
            j3 = j2;
        }
        // The scaled size is rounded and passed through constrainWidth and constrainHeight again
        // before the constraints are rebuilt.
        return ConstraintsKt.copy(ConstraintsUtil.constrainWidth(Math.round(Float.intBitsToFloat((int) (j3 >> 32))), j), 0, ConstraintsUtil.constrainHeight(Math.round(Float.intBitsToFloat((int) (j3 & 4294967295L))), j), 0, 10, j);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int i) {
        if (useIntrinsicSize()) {
            // With intrinsics on, the answer is the larger of the child's own value and the
            // minimum that modifyConstraints derives from constraints built around i; the other
            // three intrinsic queries follow the same rule.
            long b = modifyConstraints(ConstraintsUtil.create(0, i, 0, 0, 13));
            int a = measurable.minIntrinsicHeight(i);
            return Math.max(ConstraintsKt.minHeight(b), a);
        }
        return measurable.minIntrinsicHeight(i);
    }

    @Override
    public final LayoutResult measure(MeasuringScope measure, MeasurableChild measurable, long j) {
        // The child is measured with the narrowed constraints, and this node takes exactly the
        // child's width and height, with no alignment lines.
        PlacedChild x = measurable.measure(modifyConstraints(j));
        return measure.layout(x.width, x.height, EmptyMapValue.INSTANCE, new MergedLambda(x, 11));
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int i) {
        if (useIntrinsicSize()) {
            long b = modifyConstraints(ConstraintsUtil.create(0, 0, 0, i, 7));
            int t = measurable.minIntrinsicWidth(i);
            return Math.max(ConstraintsKt.minWidth(b), t);
        }
        return measurable.minIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int i) {
        if (useIntrinsicSize()) {
            long b = modifyConstraints(ConstraintsUtil.create(0, i, 0, 0, 13));
            int t = measurable.maxIntrinsicHeight(i);
            return Math.max(ConstraintsKt.minHeight(b), t);
        }
        return measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final void draw(ContentDrawer scope) {
        CanvasScope canvasScope = scope.canvasScope;
        long h = this.painter.getIntrinsicSize();
        // Each axis uses the painter's intrinsic dimension when it is finite and the canvas
        // dimension otherwise.
        float f = hasFiniteWidth(h) ? Float.intBitsToFloat((int) (h >> 32)) : Float.intBitsToFloat((int) (canvasScope.getSize() >> 32));
        float f1 = hasFiniteHeight(h) ? Float.intBitsToFloat((int) (h & 4294967295L)) : Float.intBitsToFloat((int) (canvasScope.getSize() & 4294967295L));
        long g = (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f1)) & 4294967295L);
        long scaled;
        // An empty canvas on either axis makes the painter draw at size 0.
        if (Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) == 0.0f || Float.intBitsToFloat((int) (canvasScope.getSize() & 4294967295L)) == 0.0f) {
            scaled = 0L;
        } else {
            scaled = SizeMath.timesScale(g, this.contentScale.computeScaleFactor(g, canvasScope.getSize()));
        }
        // The scaled size and the canvas size are both rounded to whole pixels before alignment,
        // and the offset returned is read back as two ints.
        long a = this.alignment.align((((long) Math.round(Float.intBitsToFloat((int) (scaled >> 32)))) << 32) | (((long) Math.round(Float.intBitsToFloat((int) (scaled & 4294967295L)))) & 4294967295L), (((long) Math.round(Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)))) << 32) | (((long) Math.round(Float.intBitsToFloat((int) (canvasScope.getSize() & 4294967295L)))) & 4294967295L), scope.getLayoutDirection());
        float f2 = (float) ((int) (a >> 32));
        float f3 = (float) ((int) (a & 4294967295L));
        ((ClipTransform) canvasScope.client.transform).translate(f2, f3);
        // The translation is undone in finally, so an exception from drawInto cannot leave the
        // canvas shifted.
        try {
            this.painter.drawInto(scope, scaled, this.alpha, this.colorFilter);
        } finally {
            ((ClipTransform) canvasScope.client.transform).translate(-f2, -f3);
        }
        // Content is drawn after the painter and outside the translation.
        scope.drawContent();
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int i) {
        if (useIntrinsicSize()) {
            long b = modifyConstraints(ConstraintsUtil.create(0, 0, 0, i, 7));
            int m = measurable.maxIntrinsicWidth(i);
            return Math.max(ConstraintsKt.minWidth(b), m);
        }
        return measurable.maxIntrinsicWidth(i);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PainterModifier(painter=");
        sb.append(this.painter);
        sb.append(", sizeToIntrinsics=");
        sb.append(this.sizeToIntrinsics);
        sb.append(", alignment=");
        sb.append(this.alignment);
        sb.append(", alpha=");
        sb.append(this.alpha);
        sb.append(", colorFilter=");
        sb.append(this.colorFilter);
        sb.append(')');
        return sb.toString();
    }
}
