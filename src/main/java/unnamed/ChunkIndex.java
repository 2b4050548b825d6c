/*
 * Describes a media stream split into chunks and answers seek queries from that description. The
 * data is held as parallel arrays of byte sizes, byte offsets, start times and durations. Index i
 * of each array describes chunk i, so every array needs at least sizes.length entries.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements SeekMap {
    public final long durationUs;

    public final int[] sizes;

    public final long[] durationsUs;

    public final int length;

    public final long[] offsets;

    public final long[] timesUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        this.length = sizes.length;
        // The total duration is the last chunk's start plus its duration. For example, times {0,
        // 2000000} and durations {2000000, 1500000} give 3500000. With no chunks the total stays
        // 0.
        long j = 0;
        if (this.length > 0) {
            int length = sizes.length - 1;
            j = durationsUs[length] + timesUs[length];
        }
        this.durationUs = j;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        long[] times = this.timesUs;
        int index = Util.d(times, timeUs, true);
        SeekPoint point = new SeekPoint(times[index], this.offsets[index]);
        // Returns a single point when the chunk found starts at or after the request, or when it
        // is the last chunk. Otherwise the following chunk supplies the second point.
        if (times[index] >= timeUs || index == this.length - 1) {
            return new SeekPoints(point, point);
        }
        int i = index + 1;
        return new SeekPoints(point, new SeekPoint(this.timesUs[i], this.offsets[i]));
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    public String toString() {
        return "ChunkIndex(length=" + this.length + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.timesUs) + ", durationsUs=" + Arrays.toString(this.durationsUs) + ")";
    }
}
