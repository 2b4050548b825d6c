/*
 * Stateless modifier element used through its single INSTANCE. It creates a FocusRequesterNode and
 * has nothing to update. It compares by identity and has a fixed hash code, which is consistent
 * with there being only one instance.
 */
package unnamed;

final class ScrollStateElement extends ModifierNodeElement {
    public static final ScrollStateElement INSTANCE = new ScrollStateElement();

    @Override
    public final LayoutNodeBase createNode() {
        return new FocusRequesterNode();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final void updateNode(LayoutNodeBase layoutNodeBase) {
    }

    @Override
    public final int hashCode() {
        return -659549572;
    }
}
