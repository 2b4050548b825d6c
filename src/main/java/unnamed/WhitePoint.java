/*
 * Chromaticity coordinates x and y, with value equality, hashing and a readable string.
 */
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float[] getXyz() {
        float x = this.x;
        float y = this.y;
        // Converts to XYZ with Y fixed at 1, so X is x/y and Z is (1-x-y)/y. Example: x 0.25, y
        // 0.5 gives [0.5, 1, 0.5]. A y of 0 gives infinite or NaN values, since float division
        // does not throw.
        return new float[]{x / y, 1.0f, ((1.0f - x) - y) / y};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhitePoint)) {
            return false;
        }
        WhitePoint whitePoint = (WhitePoint) obj;
        return Float.compare(this.x, whitePoint.x) == 0 && Float.compare(this.y, whitePoint.y) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    public final String toString() {
        return "WhitePoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
