/*
 * Maintains a chain of focus nodes in which previous holds the node currently chosen as target and
 * next holds a further node that takes the input when there is no target. updateFocus is the entry
 * point: it keeps or replaces the target, forwards the input into whichever node should handle it,
 * and deactivates the one that lost it. deactivate clears previous links through every node
 * reachable from it, while reset clears both links of one node.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChainNode extends ModifierNodeBase implements ValueProvider, TimestampReceiver {
    public long timestamp;
    public FocusChainNode previous;
    public FocusChainNode next;

    @Override
    public final void reset() {
        this.next = null;
        this.previous = null;
    }

    public final boolean hasFocus() {
        FocusChainNode prev = this.previous;
        if (prev != null) return prev.hasFocus();
        FocusChainNode f2 = this.next;
        return f2 != null ? f2.hasFocus() : false;
    }

    public final void activateBranch() {
        FocusChainNode nextNode = this.next;
        if (nextNode == null) {
            FocusChainNode previousNode = this.previous;
            if (previousNode != null) {
                previousNode.activateBranch();
                return;
            }

            return;
        }

        nextNode.activateBranch();
    }

    /**
     * Recurses into next and then previous before dropping previous, so every node reachable from
     * here loses its target; next links are left in place.
     */
    public final void deactivate() {
        FocusChainNode nextNode = this.next;
        if (nextNode != null) {
            nextNode.deactivate();
        }

        FocusChainNode previousNode = this.previous;
        if (previousNode != null) {
            previousNode.deactivate();
        }

        this.previous = null;
    }

    public final void updateFocus(DynamicHelper input) {
        FocusChainNode previousNode = this.previous;
        FocusChainNode target;
        // Keep the current target while it still matches the input; otherwise look for one among the ancestors.
        if (previousNode != null && CollectionOps.containsPoint(previousNode, DelayHelper.positionOf(input))) {
            target = previousNode;
        } else {
            ValueProvider ancestor;
            // An unattached node skips the ancestor search, so its target becomes null.
            if (!node.attached) {
                ancestor = null;
            } else {
                ResultRef result = new ResultRef(0);
                // AncestorFocusFinder records any match in the ResultRef while visitAncestors
                // walks upward, and the result is read from the ResultRef after the walk.
                NodeTraversal.visitAncestors(this, new AncestorFocusFinder(result, this, input));
                ancestor = (ValueProvider) result.value;
            }
            target = (FocusChainNode) ancestor;
        }

        // A target is found where there was none: the target is activated and takes the input, and
        // next is deactivated.
        if (target != null && previousNode == null) {
            target.activateBranch();
            target.updateFocus(input);
            FocusChainNode nextNode = this.next;
            if (nextNode != null) {
                nextNode.deactivate();
            }
        } else if (target == null && previousNode != null) {
            FocusChainNode nextNode = this.next;
            if (nextNode != null) {
                nextNode.activateBranch();
                nextNode.updateFocus(input);
            }

            previousNode.deactivate();
        } else if (!Intrinsics.areEqual(target, previousNode)) {
            if (target != null) {
                target.activateBranch();
                target.updateFocus(input);
            }

            if (previousNode != null) {
                previousNode.deactivate();
            }
        } else if (target != null) {
            target.updateFocus(input);
        } else {
            FocusChainNode nextNode = this.next;
            if (nextNode != null) {
                nextNode.updateFocus(input);
            }
        }

        // Stored last, so the comparisons above still see the old target.
        this.previous = target;
    }

    public final void deactivateBranch() {
        FocusChainNode nextNode = this.next;
        if (nextNode == null) {
            FocusChainNode previousNode = this.previous;
            if (previousNode != null) {
                previousNode.deactivateBranch();
                return;
            }

            return;
        }

        nextNode.deactivateBranch();
    }

    @Override
    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object getValue() {
        // Returns the same key for every instance.
        return ColorHelper.FOCUS_CHAIN_KEY;
    }
}
