/*
 * Chain node with volatile next and thread fields. The no-argument constructor passes itself and
 * Thread.currentThread() to f2.c0.Z.
 */
package unnamed;

public final class WaitNode {
    public static final WaitNode SENTINEL = new WaitNode(0);
    public volatile WaitNode next;
    public volatile Thread thread;

    public WaitNode() {
        f2.c0.Z(this, Thread.currentThread());
    }

    // leaves the thread unset; used for the sentinel
    public WaitNode(int i) {
    }
}
