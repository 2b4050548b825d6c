/*
 * Immutable value node holding a relative move by dx and dy, with equality, hashing and text form
 * based on the two offsets.
 */
package unnamed;

public final class RelativeMoveNode extends FlagOptions {

    public final float dx;

    public final float dy;

    public RelativeMoveNode(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeMoveNode)) {
            return false;
        }
        RelativeMoveNode relativeMoveNode = (RelativeMoveNode) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode.
        if (Float.compare(this.dx, relativeMoveNode.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, relativeMoveNode.dy) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For example, dx 1f and dy 2f hash to Float.hashCode(1f) * 31 + Float.hashCode(2f).
        int dxHash = Float.hashCode(this.dx) * 31;
        return Float.hashCode(this.dy) + dxHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "RelativeMoveTo(dx=" + this.dx + ", dy=" + this.dy + ")";
    }
}
