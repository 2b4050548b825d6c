/*
 * Modifier element that creates a ListNode bound to a ListState and, on update, rebinds the
 * existing node to the element's current state.
 */
package unnamed;

public final class ListElement extends ModifierNodeElement {
    public final ListState state;

    public ListElement(ListState state) {
        this.state = state;
    }

    @Override
    public final LayoutNodeBase create() {
        ListState info = this.state;

        ListNode listNode = new ListNode();
        listNode.state = info;

        return listNode;
    }

    @Override
    public final boolean equals(Object otherInstance) {
        ListElement sourceInfo;

        if (this == otherInstance) {
            return true;
        } else if (otherInstance instanceof ListElement) {
            sourceInfo = (ListElement) otherInstance;
        } else {
            sourceInfo = null;
        }

        if (sourceInfo == null) {
            return false;
        } else {
            // Equality is delegated entirely to the states.
            return this.state.equals(sourceInfo.state);
        }
    }

    @Override
    public final int hashCode() {
        // The hash uses only the state's float value, so equal states must share that value for
        // hashing to stay consistent with equals.
        float anim = this.state.value;


        return Float.hashCode(anim);
    }

    @Override
    public final void update(LayoutNodeBase listNode) {
        ListNode node = (ListNode) listNode;

        ListState newInfo = this.state;

        node.state = newInfo;
    }

}
