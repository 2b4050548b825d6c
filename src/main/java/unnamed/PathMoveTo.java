/*
 * Immutable move-to command holding a point. Equality, hashing and text form depend only on x and
 * y; super(3) passes a fixed 3 to FlagOptions.
 */
package unnamed;

public final class PathMoveTo extends FlagOptions {
    public final float pointX;
    public final float pointY;

    public PathMoveTo(float f, float f2) {
        super(3);
        this.pointX = f;
        this.pointY = f2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathMoveTo)) {
            return false;
        }
        PathMoveTo pathMoveTo = (PathMoveTo) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as distinct from -0.0, keeping
        // equals consistent with hashCode.
        return Float.compare(this.pointX, pathMoveTo.pointX) == 0 && Float.compare(this.pointY, pathMoveTo.pointY) == 0;
    }

    public final int hashCode() {
        // Computed as 31 * hash(x) + hash(y).
        return Float.hashCode(this.pointY) + (Float.hashCode(this.pointX) * 31);
    }

    public final String toString() {
        return "MoveTo(x=" + this.pointX + ", y=" + this.pointY + ")";
    }
}
