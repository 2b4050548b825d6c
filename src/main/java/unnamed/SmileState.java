/*
 * Holds a mouth's open amount as an immutable value whose equality depends only on that float.
 */
package unnamed;

public final class SmileState implements MouthState {
    public final float open;

    public SmileState(float open) { this.open = open; }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SmileState)) return false;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, matching
        // Float.hashCode, so equal objects share a hash.
        return Float.compare(this.open, ((SmileState) obj).open) == 0;
    }

    public final int hashCode() { return Float.hashCode(this.open); }

    public final String toString() { return "Smile(open=" + this.open + ")"; }
}
