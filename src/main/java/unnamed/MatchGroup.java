/*
 * Immutable pair of matched text and its index range, with value-based equality: two groups are
 * equal when both value and range are equal, and hashCode combines the two with a multiplier of 31
 * so that equal groups hash alike.
 */
package unnamed;

public final class MatchGroup {
    public final String value;
    public final IndexRange range;

    @Override
	public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }

    @Override
	public final int hashCode() {
        // Neither field is checked for null, so hashCode and equals throw if value or range is
        // null.
        int result = this.value.hashCode();
        result = result * 31 + this.range.hashCode();
        return result;
    }

    @Override
	public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MatchGroup) {
                MatchGroup that = (MatchGroup)other;
                if (this.value.equals(that.value) && this.range.equals(that.range)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public MatchGroup(String value, IndexRange range) {

        this.value = value;
        this.range = range;
    }
}
