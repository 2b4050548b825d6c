/*
 * Immutable path node holding four float coordinates, printed as QuadTo, with value equality over
 * all four.
 */
package unnamed;

public final class PathQuadTo extends VectorPathNode {

    public final float x1;

    public final float y1;

    public final float x2;

    public final float y2;

    public PathQuadTo(float x1, float y1, float x2, float y2) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PathQuadTo)) return false;
        PathQuadTo that = (PathQuadTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==, so
        // such nodes compare by bit pattern.
        if (Float.compare(this.x1, that.x1) != 0) return false;
        if (Float.compare(this.y1, that.y1) != 0) return false;
        if (Float.compare(this.x2, that.x2) != 0) return false;
        return Float.compare(this.y2, that.y2) == 0;
    }

    @Override
    public final int hashCode() {
        // x1's hash is multiplied by 31 first, y1 and x2 are folded in through mixHash with the
        // same factor, and y2's hash is added last, so all four coordinates affect the result.
        int hash = Float.hashCode(this.x1) * 31;
        int withY1 = DataClassHelpers.mixHash(this.y1, hash, 31);
        int withX2 = DataClassHelpers.mixHash(this.x2, withY1, 31);
        return Float.hashCode(this.y2) + withX2;
    }

    @Override
    public final String toString() {
        return DataClassHelpers.startBuilder("QuadTo(x1=", this.x1, ", y1=", this.y1, ", x2=").append(this.x2).append(", y2=").append(this.y2).append(")").toString();
    }
}
