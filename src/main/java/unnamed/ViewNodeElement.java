/*
 * Describes a ViewNode by four values. createNode builds a fresh node from them, and update pushes
 * them into an existing node and rebinds the parent holder to it. equals compares all four by
 * reference, and hashCode combines their hashes in the same order.
 */
package unnamed;

final class ViewNodeElement extends NodeElementBase {
    public final MultiRoleHolder parentNode;
    public final ViewLayoutParams layoutParams;
    public final ViewNodeState state;
    public final NodeContext coroutineContext;

    public ViewNodeElement(MultiRoleHolder parentNode, ViewLayoutParams layoutParams, ViewNodeState state, NodeContext coroutineContext) {
        this.parentNode = parentNode;
        this.layoutParams = layoutParams;
        this.state = state;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final ModifierNodeBase createNode() {
        ViewNodeState state = this.state;
        NodeContext coroutineContext = this.coroutineContext;
        return new ViewNode(this.parentNode, this.layoutParams, state, coroutineContext);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewNodeElement)) {
            return false;
        }
        ViewNodeElement viewNodeElement = (ViewNodeElement) obj;
        return this.parentNode == viewNodeElement.parentNode && this.layoutParams == viewNodeElement.layoutParams && this.state == viewNodeElement.state && this.coroutineContext == viewNodeElement.coroutineContext;
    }

    @Override
    public final void update(ModifierNodeBase modifierNodeBase) {
        ViewNode viewNode = (ViewNode) modifierNodeBase;
        // Clearing the old holder must come before setting the new one: when both are the same
        // object, the reverse order would leave its target null.
        MultiRoleHolder previousHolder = viewNode.parentNode;
        previousHolder.target = null;
        MultiRoleHolder holder = this.parentNode;
        viewNode.parentNode = holder;
        holder.target = viewNode;
        // The holder records whether the node is attached at the moment update runs.
        holder.extra = viewNode.isAttached ? AttachState.Attached : AttachState.Detached;
        viewNode.layoutParams = this.layoutParams;
        viewNode.state = this.state;
        viewNode.coroutineContext = this.coroutineContext;
    }

    @Override
    public final int hashCode() {
        // Computes ((parentNode*31 + layoutParams)*31 + state)*31 + coroutineContext from each
        // value's own hashCode, so all four must be non-null.
        return this.coroutineContext.hashCode() + ((this.state.hashCode() + ((this.layoutParams.hashCode() + (this.parentNode.hashCode() * 31)) * 31)) * 31);
    }
}
