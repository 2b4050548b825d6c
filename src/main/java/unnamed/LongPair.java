/*
 * Immutable pair of two long values with value-based equality; the first field is compared through
 * PackedSize.areEqual, the second with ==.
 */
package unnamed;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LongPair) {
            LongPair it = (LongPair) other;
            if (PackedSize.areEqual(this.first, it.first) && this.second == it.second) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        hashCode = Long.hashCode(this.first);
        // The hash is 31 times the hash of first plus the hash of second, so swapping the two
        // fields usually changes it.
        return Long.hashCode(this.second) + (hashCode * 31);
    }
}
