/*
 * DequeBase variant whose removeNext offers current's value to anchor along with the pending node.
 * If anchor accepts, all three fields are cleared and anchor's take result is returned.
 */
package unnamed;

public final class DequeBuffer extends DequeBase {
    public PendingNode pending;

    public DequeBuffer(DequeNode first, DequeNode second) {
        super(first, second);
    }

    @Override
    public final DequeNode removeNext(int n) {
        PendingNode pendingNode;
        DequeNode dequeNode = this.current;
        // If current, its value, anchor or pending is null, the method returns null and changes no
        // state.
        if (dequeNode != null) {
            Object value = dequeNode.value;
            if (value != null) {
                DequeNode node = this.anchor;
                if (node != null && (pendingNode = this.pending) != null) {
                    // When n is zero or less, this buffer is passed as the third argument;
                    // otherwise null is passed.
                    if (node.tryAccept(value, pendingNode, (n <= 0) ? this : null)) {
                        // The fields are cleared before take, so a second call returns null until
                        // they are set again.
                        this.current = null;
                        this.anchor = null;
                        this.pending = null;
                        return node.take(dequeNode, n);
                    }
                }
            }
        }
        return null;
    }
}
