/*
 * Pairs two long values; equality compares the first through ConstraintsHolder.isSameDuration and
 * the second exactly, while hashing combines both as 31 times the first hash plus the second hash.
 */
package unnamed;

public final class DurationPair {
    public final long first;
    public final long second;

    public DurationPair(long j, long j2) {
        this.first = j;
        this.second = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DurationPair)) {
            return false;
        }
        DurationPair durationPair = (DurationPair) obj;
        return ConstraintsHolder.isSameDuration(this.first, durationPair.first) && this.second == durationPair.second;
    }

    public final int hashCode() {
        return Long.hashCode(this.second) + (Long.hashCode(this.first) * 31);
    }
}
