/*
 * Wraps a single long as a value type whose equality, hash and text all derive from that one
 * packed number.
 */
package unnamed;

public final class GridItemSpan {
    public final long packedValue;

    public GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        // Null or any other type fails instanceof and falls through to false.
        if (other instanceof GridItemSpan) {
            long otherValue = ((GridItemSpan) other).packedValue;
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return LongText.wrap(this.packedValue, "GridItemSpan(packedValue=", ")");
    }
}
