/*
 * Immutable pair of timeUs and position, with ZERO as the origin value and value-based equality.
 */
package unnamed;

public final class PlaybackPosition {
    public static final PlaybackPosition ZERO = new PlaybackPosition(0L, 0L);
    public final long position;
    public final long timeUs;

    public PlaybackPosition(long timeUs, long position) {
        // The first argument is timeUs and the second is position, the reverse of the order in
        // which the fields are declared.
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackPosition.class != obj.getClass()) {
            return false;
        }
        PlaybackPosition playbackPosition = (PlaybackPosition) obj;
        return this.timeUs == playbackPosition.timeUs && this.position == playbackPosition.position;
    }

    public final int hashCode() {
        // Both longs are cut to their low 32 bits before mixing, so values that differ only above
        // bit 31 hash alike.
        return ((int) this.position) + (((int) this.timeUs) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("[timeUs=");
        sb.append(this.timeUs);
        sb.append(", position=");
        sb.append(this.position);
        sb.append("]");
        return sb.toString();
    }
}
