/*
 * Immutable value holding a horizontal offset dx, compared, hashed and printed by that value
 * alone.
 */
package unnamed;

public final class RelativeHorizontalTo extends FlagOptions {
    public final float dx;

    public RelativeHorizontalTo(float dx) {
        super(3);

        this.dx = dx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeHorizontalTo)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, matching
        // Float.hashCode so that equal objects hash alike.
        return Float.compare(this.dx, ((RelativeHorizontalTo) other).dx) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    @Override
    public final String toString() {
        return "RelativeHorizontalTo(dx=" + this.dx + ")";
    }
}
