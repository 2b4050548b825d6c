/*
 * Describes one scroll-capture candidate: a node, its depth, its viewport bounds in window space,
 * and its coordinates.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final NodeWrapper node;
    public final int depth;
    public final Rect2 viewportBoundsInWindow;
    public final Coordinates coordinates;

    public ScrollCaptureCandidate(
            NodeWrapper node,
            int depth,
            Rect2 viewportBoundsInWindow,
            Coordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }


    /**
     * No equals or hashCode is declared, so instances compare by identity.
     */
    @Override
    public String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ")";
    }
}
