/*
 * Lookahead delegate for a layout node's coordinator that forwards intrinsic size queries to the
 * node's measure policy and runs that policy to measure. Intrinsic queries go through the outer
 * coordinator of the measure pass node, together with the node's current pass. Alignment line
 * queries force a lookahead measure of the pass delegate and then read the position it recorded.
 */
package unnamed;

public final class LookaheadDelegate extends LookaheadDelegateBase {
    public LookaheadDelegate(NodeCoordinator coordinator) {
        super(coordinator);
    }

    @Override
    public final void resetLookahead() {
        // getClass here only fails fast with a NullPointerException when the lookahead pass
        // delegate is absent.
        LookaheadPassDelegate delegate = this.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        delegate.getClass();
        delegate.invalidateLookahead();
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        MeasurePassNode passNode = this.coordinator.layoutNode.getMeasurePassNode();
        MeasurePolicy2 policy = passNode.getMeasurePolicy();
        LayoutNode2 node = (LayoutNode2)passNode.layoutNode;
        return policy.minIntrinsicWidth((NodeCoordinator)node.nodes.outerCoordinator, node.currentPass(), height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        MeasurePassNode passNode = this.coordinator.layoutNode.getMeasurePassNode();
        MeasurePolicy2 policy = passNode.getMeasurePolicy();
        LayoutNode2 node = (LayoutNode2)passNode.layoutNode;
        return policy.maxIntrinsicWidth((NodeCoordinator)node.nodes.outerCoordinator, node.currentPass(), height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        MeasurePassNode passNode = this.coordinator.layoutNode.getMeasurePassNode();
        MeasurePolicy2 policy = passNode.getMeasurePolicy();
        LayoutNode2 node = (LayoutNode2)passNode.layoutNode;
        return policy.minIntrinsicHeight((NodeCoordinator)node.nodes.outerCoordinator, node.currentPass(), width);
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        LookaheadPassDelegate delegate = this.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        delegate.getClass();
        LookaheadFlags flags = delegate.pendingFlags;
        MeasuringPass pass = delegate.measuringPass;
        // Marks which pass reached this query: during lookahead measuring it sets lookaheadReached
        // and, if a request is pending for the next pass, flags the pass as measuring with a
        // request made during measuring; otherwise it sets measureReached.
        if(pass.state == MeasuringState.LookaheadMeasuring) {
            flags.lookaheadReached = true;
            if(flags.lookaheadReqOnNextPass) {
                pass.lookaheadMeasuring = true;
                pass.lookaheadMeasureRequestedDuringMeasuring = true;
            }
        }
        else {
            flags.measureReached = true;
        }
        LookaheadLayoutState state = delegate.getLayoutState().lookaheadLayoutState;
        // The previous lookaheadPending flag is saved, forced to true for the measure, then
        // restored, and a missing previous value is restored as false.
        Boolean pending;
        if(state != null) {
            pending = state.lookaheadPending;
        }
        else {
            pending = null;
        }
        LookaheadLayoutState state1 = delegate.getLayoutState().lookaheadLayoutState;
        if(state1 != null) {
            state1.lookaheadPending = true;
        }
        delegate.measure();
        LookaheadLayoutState state2 = delegate.getLayoutState().lookaheadLayoutState;
        if(state2 != null) {
            state2.lookaheadPending = pending != null ? pending.booleanValue() : false;
        }
        // A line the measure did not produce yields Integer.MIN_VALUE, and the result is recorded
        // with the alignment lines owner either way.
        Integer value = (Integer)flags.alignmentLines.get(alignmentLine);
        int position = value != null ? value : Integer.MIN_VALUE;
        this.alignmentLinesOwner.record(position, alignmentLine);
        return position;
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        MeasurePassNode passNode = this.coordinator.layoutNode.getMeasurePassNode();
        MeasurePolicy2 policy = passNode.getMeasurePolicy();
        LayoutNode2 node = (LayoutNode2)passNode.layoutNode;
        return policy.maxIntrinsicHeight((NodeCoordinator)node.nodes.outerCoordinator, node.currentPass(), width);
    }

    @Override
    public final Placeable measure(long constraints) {
        // Constraints are stored before the children are touched or the policy runs.
        this.applyConstraints(constraints);
        NodeCoordinator coordinator = this.coordinator;
        NodeArray children = coordinator.layoutNode.getChildren();
        Object[] content = children.content;
        int size = children.size;
        // Every child's lookahead delegate is reset to NotUsed before the policy runs; each
        // getClass call throws if a child has no such delegate.
        for(int i = 0; i < size; ++i) {
            LookaheadPassDelegate delegate = ((LayoutNode2)content[i]).layoutDelegate.lookaheadPassDelegate;
            delegate.getClass();
            delegate.usageState = UsageState.NotUsed;
        }
        LayoutNode2 layoutNode = coordinator.layoutNode;
        // The policy's result becomes this delegate's measurement, and the delegate itself is
        // returned as the placeable.
        LookaheadDelegateBase.setMeasurementResult(this, layoutNode.measurePolicy.measure(this, layoutNode.currentPass(), constraints));
        return this;
    }
}
