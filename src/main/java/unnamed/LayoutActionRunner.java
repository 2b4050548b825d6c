/*
 * Runs one of three layout steps for a MeasureDelegate, chosen by the mode fixed at construction.
 * Mode 0 measures the outer wrapper with the delegate's last constraints, mode 1 places the node's
 * children and updates their placement bookkeeping, and any other value places the outer wrapper
 * at the last position and z-index. Each step works on state owned by the delegate and its layout
 * holder, and each returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutActionRunner implements Function0 {
    public final int mode;
    public final MeasureDelegate owner;

    public LayoutActionRunner(MeasureDelegate owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int currentMode = this.mode;
        Unit result = Unit.INSTANCE;
        MeasureDelegate delegate = this.owner;
        switch (currentMode) {
            // Re-measures with lastConstraints, so those constraints must already be set on the
            // delegate.
            case 0:
                {
                    delegate.layoutHolder.outerWrapper().measure(delegate.lastConstraints);
                    return result;
                }
            case 1:
                {
                    Holder holder = delegate.layoutHolder;
                    int index = 0;
                    holder.nextChildPlaceOrder = 0;
                    Flag node = holder.node;
                    ObjectVector children = node.childrenVector();
                    Object[] content = children.content;
                    int size = children.size;
                    // Saves each child's place order into previousPlaceOrder and sets the current
                    // one to Integer.MAX_VALUE, which remains for any child that is not placed
                    // during this pass; usage InLayoutBlock is reset to NotUsed, and other usages
                    // are kept.
                    for (int i = 0; i < size; i++) {
                        MeasureDelegate child = ((Flag) content[i]).layoutHolder.measureDelegate;
                        child.previousPlaceOrder = child.placeOrder;
                        child.placeOrder = Integer.MAX_VALUE;
                        child.placedByParent = false;
                        if (child.usage == LayoutUsage.InLayoutBlock) {
                            child.usage = LayoutUsage.NotUsed;
                        }
                    }
                    ObjectVector children1 = node.childrenVector();
                    Object[] content1 = children1.content;
                    int size1 = children1.size;
                    // Clears usedDuringPlacement before placement; its value after placement is
                    // copied into previouslyUsedDuringPlacement at the end.
                    for (int i = 0; i < size1; i++) {
                        ((Flag) content1[i]).layoutHolder.measureDelegate.alignmentTracker.usedDuringPlacement = false;
                    }
                    // When this node is placing for alignment, the flag is set on every child's
                    // inner wrapper for the length of placeChildren and cleared right after, so it
                    // does not outlast this call.
                    if (delegate.innerWrapper().placingForAlignment) {
                        VectorList list = (VectorList) node.children();
                        int count = ((ObjectVector) list.vector).size;
                        for (int i = 0; i < count; i++) {
                            ((InnerWrapper) ((Flag) list.get(i)).nodes.innerWrapper).placingForAlignment = true;
                        }
                    }
                    // This is the child-placing step whose results the loops below compare with
                    // the saved orders.
                    delegate.innerWrapper().measureResult().placeChildren();
                    if (delegate.innerWrapper().placingForAlignment) {
                        VectorList list = (VectorList) node.children();
                        int count = ((ObjectVector) list.vector).size;
                        for (int i = 0; i < count; i++) {
                            ((InnerWrapper) ((Flag) list.get(i)).nodes.innerWrapper).placingForAlignment = false;
                        }
                    }
                    ObjectVector children2 = node.childrenVector();
                    Object[] content2 = children2.content;
                    int size2 = children2.size;
                    for (int i = 0; i < size2; i++) {
                        Flag child = (Flag) content2[i];
                        Holder childHolder = child.layoutHolder;
                        // A child whose order changed invalidates this node's z-order and layer.
                        // For example, a child previously at order 2 that is not placed now keeps
                        // Integer.MAX_VALUE, so it differs, triggers invalidation, and is then
                        // marked not placed.
                        if (childHolder.measureDelegate.previousPlaceOrder != child.placeOrder()) {
                            node.invalidateZOrder();
                            node.invalidateLayer();
                            if (child.placeOrder() == Integer.MAX_VALUE) {
                                // When the child has lookahead active or is inside a lookahead,
                                // its lookahead delegate is also marked not placed before the
                                // whole subtree is marked.
                                if (childHolder.lookaheadActive || CardUtils.isInLookahead(child)) {
                                    LookaheadDelegate lookahead = childHolder.lookaheadDelegate;
                                    lookahead.setPlaced(false);
                                }
                                childHolder.measureDelegate.markSubtreeNotPlaced();
                            }
                        }
                    }
                    ObjectVector children3 = node.childrenVector();
                    Object[] content3 = children3.content;
                    int size3 = children3.size;
                    // Copies usedDuringPlacement into previouslyUsedDuringPlacement, so the next
                    // pass can compare its own use with this one.
                    for (; index < size3; index++) {
                        AlignmentTracker tracker = ((Flag) content3[index]).layoutHolder.measureDelegate.alignmentTracker;
                        tracker.previouslyUsedDuringPlacement = tracker.usedDuringPlacement;
                    }
                    return result;
                }
            default:
                {
                    Holder holder = delegate.layoutHolder;
                    ParentWrapper parent = holder.outerWrapper().parentWrapper;
                    PlacingScope scope;
                    // Uses the parent wrapper's placement scope, and falls back to the owner's
                    // scope when there is no parent wrapper or the parent has no scope.
                    if (parent == null || (scope = parent.placementScope) == null) {
                        scope = LayoutNodeUtils.requireOwner(holder.node).getPlacementScope();
                    }
                    Function1 layerBlock = delegate.layerBlock;
                    // Both branches add the wrapper's apparent offset to the last position; they
                    // differ only in passing layerBlock, or null when there is none.
                    if (layerBlock == null) {
                        LayoutNodeWrapper wrapper = holder.outerWrapper();
                        long position = delegate.lastPosition;
                        float zIndex = delegate.lastZIndex;
                        PlacingScope.prepareFor(scope, wrapper);
                        wrapper.placeAt(OffsetMath.plus(position, wrapper.apparentOffset), zIndex, null);
                    } else {
                        LayoutNodeWrapper wrapper = holder.outerWrapper();
                        long position = delegate.lastPosition;
                        float zIndex = delegate.lastZIndex;
                        PlacingScope.prepareFor(scope, wrapper);
                        wrapper.placeAt(OffsetMath.plus(position, wrapper.apparentOffset), zIndex, layerBlock);
                    }
                    return result;
                }
        }
    }
}
