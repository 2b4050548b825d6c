/*
 * A modifier element that creates a NodeFactoryNode holding its delegate and, on update, copies
 * the delegate onto an existing node. Equality and hashing depend only on the delegate, so
 * elements with equal delegates count as the same.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class NodeFactoryElement extends NodeElement {
    public final NodeFactory delegate;

    public NodeFactoryElement(NodeFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final UiNode create() {
        NodeFactoryNode node = new NodeFactoryNode();
        node.delegate = this.delegate;
        return node;
    }

    /**
     * The cast is unchecked, so the node passed in must be a NodeFactoryNode.
     */
    @Override
    public final void update(UiNode uiNode) {
        ((NodeFactoryNode) uiNode).delegate = this.delegate;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument or any other type yields false.
        NodeFactoryElement nodeFactoryElement = obj instanceof NodeFactoryElement ? (NodeFactoryElement) obj : null;
        if (nodeFactoryElement == null) {
            return false;
        }
        return Intrinsics.areEqual(this.delegate, nodeFactoryElement.delegate);
    }
}
