/*
 * Holds an x and y offset and hands them to a cf7 node: e creates a new node with them and f
 * copies them onto an existing one, while equality checks both coordinates through dh1.b.
 */
package unnamed;

final class OffsetElement extends rj4 {
    public final float x;
    public final float y;

    public OffsetElement(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final lj4 e() {
        cf7 node = new cf7();
        node.f0 = this.x;
        node.g0 = this.y;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        OffsetElement other;
        if (obj instanceof OffsetElement) {
            other = (OffsetElement) obj;
        } else {
            other = null;
        }
        if (other == null || !dh1.b(this.x, other.x) || !dh1.b(this.y, other.y)) {
            return false;
        }
        return true;
    }

    @Override
    public final void f(lj4 node) {
        // The passed node must be a cf7, or the cast throws ClassCastException.
        cf7 offsetNode = (cf7) node;
        offsetNode.f0 = this.x;
        offsetNode.g0 = this.y;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }
}
