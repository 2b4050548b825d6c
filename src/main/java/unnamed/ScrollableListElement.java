/*
 * Modifier element that creates a ScrollableListNode from a callback, fling behavior, orientation
 * and reverse-layout flag. On update it pushes changed values into the existing node. Semantics
 * are invalidated only when the orientation or the reverse flag actually changes, and a reverse
 * change also refreshes the node's cached values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class ScrollableListElement extends ModifierNodeElement {

    public final Function0 callback;

    public final FlingBehavior flingBehavior;

    public final Orientation orientation;

    public final boolean reverseLayout;

    public ScrollableListElement(Function0 clock2, FlingBehavior flingBehavior, Orientation orientation, boolean z) {
        this.callback = clock2;
        this.flingBehavior = flingBehavior;
        this.orientation = orientation;
        this.reverseLayout = z;
    }

    @Override
    public final LayoutNodeBase create() {
        Orientation scrollState = this.orientation;
        boolean z = this.reverseLayout;
        Function0 clock2 = this.callback;
        FlingBehavior flingBehavior = this.flingBehavior;

        ScrollableListNode layoutNodeFlingCoroutine = new ScrollableListNode(
                clock2,
                flingBehavior,
                scrollState,
                z
        );
        return layoutNodeFlingCoroutine;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ScrollableListElement) {
            ScrollableListElement innerLayoutNodeElement = (ScrollableListElement) obj;
            // callback and orientation are compared by reference and flingBehavior with
            // Equality.equal. Identical objects still give the same hashes, so this stays
            // consistent with hashCode.
            if (this.callback == innerLayoutNodeElement.callback && Intrinsics.areEqual(this.flingBehavior, innerLayoutNodeElement.flingBehavior) && this.orientation == innerLayoutNodeElement.orientation && this.reverseLayout == innerLayoutNodeElement.reverseLayout) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void update(LayoutNodeBase listNode) {
        ScrollableListNode scrollListener = (ScrollableListNode)listNode;
        // callback and flingBehavior are copied on every update without a change check.
        scrollListener.callback = this.callback;
        scrollListener.flingBehavior = this.flingBehavior;
        Orientation orientation = scrollListener.orientation;
        Orientation newOrientation = this.orientation;
        if (orientation != newOrientation) {
            scrollListener.orientation = newOrientation;
            SemanticsUtils.invalidateSemantics(scrollListener);
        }
        boolean reverseScroll = scrollListener.reverseLayout;
        boolean newReverseScroll = this.reverseLayout;
        if (reverseScroll != newReverseScroll) {
            scrollListener.reverseLayout = newReverseScroll;
            // Only the reverse flag triggers updateCachedValues; an orientation change alone does
            // not.
            scrollListener.updateCachedValues();
            SemanticsUtils.invalidateSemantics(scrollListener);
        }
    }

    @Override
    public final int hashCode() {
        // callback and flingBehavior must be non-null here.
        int i = this.callback.hashCode() * 31;
        int i1 = (this.flingBehavior.hashCode() + i) * 31;
        int g = DataClassHelpers.combineBoolean((this.orientation.hashCode() + i1) * 31, 31, this.reverseLayout);
        // Boolean.hashCode(false), which is 1237, is a fixed term added to every hash.
        return Boolean.hashCode(false) + g;
    }
}
