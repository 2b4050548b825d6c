/*
 * Serves three seek strategies chosen by type, each reading its own object from source. Type 0
 * compares chunk seekers, type 1 looks up a timestamp table, and any other type, including the 2
 * set by the short constructors, returns one fixed seek-point pair. source must match type or the
 * casts fail. For type 1, durationUs is added to every table position as an offset rather than
 * used as a duration.
 */
package unnamed;

public class SeekMapWrapper implements SeekableSource {

    public int type;

    public final long durationUs;

    public final Object source;

    /**
     * A start position of 0 reuses PlaybackPosition.START; otherwise the seek point is time 0 at
     * that position. Both halves of the pair are the same point.
     */
    public SeekMapWrapper(long durationUs, long startPosition) {
        type = 2;
        this.durationUs = durationUs;
        PlaybackPosition start = startPosition == 0L ? PlaybackPosition.START : new PlaybackPosition(0L, startPosition);
        source = new SeekPointPair(start, start);
    }

    public SeekMapWrapper(long durationUs) {
        this(durationUs, 0L);
    }

    @Override
    public final boolean isPlaying() {
        // Only types 0 and 1 report true.
        switch (this.type) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final SeekPointPair seek(long j) {
        switch (this.type) {
            case 0: {
                // Picks the seek points with the smallest position among all chunks.
                ChunkSeeker chunkSeeker = (ChunkSeeker) this.source;
                // chunks must be non-empty, or index 0 throws. Ties keep the earlier chunk because
                // the comparison is strict.
                SeekPointPair best = chunkSeeker.chunks[0].seekPoints(j);
                for (int i = 1; i < chunkSeeker.chunks.length; i++) {
                    SeekPointPair candidate = chunkSeeker.chunks[i].seekPoints(j);
                    if (candidate.first.position < best.first.position) {
                        best = candidate;
                    }
                }
                return best;
            }
            case 1: {
                VbrSeekTable table = (VbrSeekTable) this.source;
                table.seekTable.getClass();
                long[] timestamps = (long[]) table.seekTable.timestamps;
                long[] positions = (long[]) table.seekTable.positions;
                // Converts microseconds to table units. Example: timescale 1000 and j = 2,500,000
                // gives 2500, which is then clamped to [0, frameCount-1] before the floor search.
                long target = (table.timescale * j) / 1000000;
                long position = 0;
                long timestamp = 0;
                int index = Constants2.binarySearchFloor(timestamps, Constants2.clamp(target, 0L, table.frameCount - 1), false);
                // -1 means no timestamp is at or below the target, so the point falls back to time
                // 0 and position 0 before the offset is added.
                if (index != -1) {
                    timestamp = timestamps[index];
                    position = positions[index];
                }
                long timeUs = (timestamp * 1000000) / ((long) table.timescale);
                PlaybackPosition current = new PlaybackPosition(timeUs, position + this.durationUs);
                // An exact hit, or the last entry, returns a single point. Otherwise the next
                // entry is paired with it so the caller gets the points on either side of j.
                if (timeUs == j || index == timestamps.length - 1) {
                    return new SeekPointPair(current, current);
                } else {
                    int next = index + 1;
                    return new SeekPointPair(current, new PlaybackPosition((timestamps[next] * 1000000) / ((long) table.timescale), positions[next] + this.durationUs));
                }
            }
            default:
                return (SeekPointPair) this.source;
        }
    }

    @Override
    public final long getPosition() {
        // Every type returns durationUs except type 1, which asks the table.
        switch (this.type) {
            case 0:
                return this.durationUs;
            case 1:
                return ((VbrSeekTable) this.source).getDurationUs();
            default:
                return this.durationUs;
        }
    }

    public SeekMapWrapper(Object source, long durationUs, int type) {
        this.type = type;
        this.source = source;
        this.durationUs = durationUs;
    }
}
