/*
 * Layout modifier node that measures its child and reports a size in two passes. The lookahead
 * pass records the plain measured size in from and places with forwardLambda. The main pass
 * records in to either the measured size or, when a lookaheadHolder is set, the size resolved
 * through it, and places with backwardLambda. Sizes are packed with width in the high 32 bits and
 * height in the low 32 bits.
 */
package unnamed;

public final class AnimatedSizeNode extends LayoutModifierNode {
    public final SizeLambda backwardLambda;
    public final SizeLambda forwardLambda;
    public FlowSlotRegistry lookaheadHolder;
    public Placeable measurable;
    public MutableState measureWalker;
    public Placeable placeable;
    public SizeAnimator sizeAnimator;
    public long from;
    public long to;
    public long currentSize;

    public AnimatedSizeNode(FlowSlotRegistry flowSlotRegistry, MutableState mutableState, SizeAnimator sizeAnimator) {
        super(1);
        this.lookaheadHolder = flowSlotRegistry;
        this.measureWalker = mutableState;
        this.sizeAnimator = sizeAnimator;
        this.from = 0L;
        this.to = 0L;
        this.forwardLambda = new SizeLambda(this, 1);
        this.backwardLambda = new SizeLambda(this, 0);
        this.currentSize = -9223372034707292160L;
    }

    @Override
    public final void onReset() {
        // Restores currentSize to the value the constructor sets.
        this.currentSize = -9223372034707292160L;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Constraints2 constraints2, long j) {
        Placeable measured = constraints2.measure(j);
        long size;
        if (measureScope.isLookingAhead()) {
            // Example: width 200 and height 100 pack to (200 << 32) | 100; layout later unpacks
            // them with >> 32 and the low 32-bit mask.
            size = ((long) measured.width << 32) | (measured.height & 4294967295L);
        } else {
            FlowSlotRegistry lookaheadHolder = this.lookaheadHolder;
            int width = measured.width;
            // Without a lookaheadHolder, the measured size is used as is and is also kept in
            // currentSize.
            if (lookaheadHolder == null) {
                size = ((long) width << 32) | (measured.height & 4294967295L);
                this.currentSize = size;
            } else {
                long target = (measured.height & 4294967295L) | ((long) width << 32);
                // Both resolver lambdas get this node and the measured target; the value the
                // holder resolves supplies both the reported size and currentSize.
                SlotResult resolve = lookaheadHolder.resolve(new OffsetResolverLambda(this, target, 0), null, null, new OffsetResolverLambda(this, target, 1));
                size = ((ConstraintsHolder) resolve.getValue()).packedValue;
                this.currentSize = ((ConstraintsHolder) resolve.getValue()).packedValue;
            }
        }
        // The lookahead branch keeps its placeable in measurable and the main branch keeps it in
        // placeable, so each pass later places its own result.
        boolean lookingAhead = measureScope.isLookingAhead();
        Alignment alignment = Alignment.EMPTY;
        if (lookingAhead) {
            this.measurable = measured;
            this.from = size;
            return measureScope.layout((int) (size >> 32), (int) (4294967295L & size), alignment, this.forwardLambda);
        }
        this.placeable = measured;
        this.to = size;
        return measureScope.layout((int) (size >> 32), (int) (4294967295L & size), alignment, this.backwardLambda);
    }
}
