/*
 * Holds parallel per-entry arrays (positions, flags, times in microseconds and group flags) and
 * finds entries by time. The constructor checks through fm6.k that all four arrays have the same
 * length, and marks the last group flag. findFloorIndex and findCeilingIndex return an index into
 * these arrays, or -1. When usesCompact is set they pass the search to ug7 over timesUs. Otherwise
 * they binary-search sortedIndices, which must list entry indices in ascending time order.
 */
package unnamed;

public final class TimeIndexLookup {
    public final z87 source;
    public final long[] positions;
    public final int[] flags;
    public final int count;
    public final long[] timesUs;
    public final int[] groupFlags;
    public final int[] sortedIndices;
    public final boolean usesCompact;
    public final long duration;
    public final int version;

    public TimeIndexLookup(z87 source, long[] positions, int[] flags, int count,
                           long[] timesUs, int[] groupFlags, int[] sortedIndices,
                           boolean usesCompact, long duration, int version) {
        fm6.k(flags.length == timesUs.length);
        fm6.k(positions.length == timesUs.length);
        fm6.k(groupFlags.length == timesUs.length);

        this.source = source;
        this.positions = positions;
        this.flags = flags;
        this.count = count;
        this.timesUs = timesUs;
        this.groupFlags = groupFlags;
        this.sortedIndices = sortedIndices;
        this.usesCompact = usesCompact;
        this.duration = duration;
        this.version = version;

        if (groupFlags.length > 0) {
            int lastIndex = groupFlags.length - 1;
            // The array is stored by reference, so this OR of 0x20000000 also changes the caller's
            // array. An empty array is left as it is.
            groupFlags[lastIndex] = groupFlags[lastIndex] | 0x20000000;
        }
    }

    /**
     * Finds the entry with the largest time at or below timeUs. Among equal times it picks the
     * first one in sorted order. For example, with times [0, 300, 100, 100] and sortedIndices [0,
     * 2, 3, 1], 100 gives 2, 50 gives 0 and -1 gives -1.
     */
    public final int findFloorIndex(long timeUs) {
        long[] times = this.timesUs;
        if (times.length > 0) {
            if (this.usesCompact) {
                return ug7.d(times, timeUs, false);
            }

            int[] indices = this.sortedIndices;
            int left = 0;
            int right = indices.length - 1;
            int bestMatch = -1;

            while (left <= right) {
                // Written as left + (right - left) / 2 so the midpoint cannot overflow int.
                int mid = ((right - left) / 2) + left;
                if (times[indices[mid]] <= timeUs) {
                    bestMatch = mid;
                    left = mid + 1;
                } else {
                    right = mid - 1;
                }
            }

            if (bestMatch == -1) {
                return -1;
            }

            long matchTime = times[indices[bestMatch]];
            if (matchTime == timeUs) {
                // The search stops on the last time that is at or below timeUs. An exact hit walks
                // back to the first of the equal times.
                while (bestMatch > 0 && times[indices[bestMatch - 1]] == matchTime) {
                    bestMatch--;
                }
            }
            // Returns the entry index, not the position in sorted order.
            return indices[bestMatch];
        }
        return -1;
    }

    /**
     * Finds the entry with the smallest time at or above timeUs. Among equal times it picks the
     * last one in sorted order. For example, with times [0, 300, 100, 100] and sortedIndices [0,
     * 2, 3, 1], 100 gives 3, 200 gives 1 and 400 gives -1.
     */
    public final int findCeilingIndex(long timeUs) {
        long[] times = this.timesUs;
        if (times.length > 0) {
            if (this.usesCompact) {
                return ug7.a(times, timeUs, true);
            }

            int[] indices = this.sortedIndices;
            int left = 0;
            int right = indices.length - 1;
            int bestMatch = -1;

            while (left <= right) {
                int mid = ((right - left) / 2) + left;
                if (times[indices[mid]] >= timeUs) {
                    bestMatch = mid;
                    right = mid - 1;
                } else {
                    left = mid + 1;
                }
            }

            if (bestMatch == -1) {
                return -1;
            }

            long matchTime = times[indices[bestMatch]];
            if (matchTime == timeUs) {
                // An exact hit walks forward to the last of the equal times, mirroring the walk
                // back in findFloorIndex.
                while (bestMatch < indices.length - 1 && times[indices[bestMatch + 1]] == matchTime) {
                    bestMatch++;
                }
            }
            return indices[bestMatch];
        }
        return -1;
    }
}
