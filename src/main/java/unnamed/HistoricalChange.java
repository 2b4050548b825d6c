/*
 * Holds one timestamped change: an uptime, a position, a scale factor and two long offsets, all
 * set once by the constructor.
 */
package unnamed;

public final class HistoricalChange {
    public final long uptimeMillis;
    public final long position;
    public final float scaleFactor;
    public final long panOffset;
    public final long extraOffset;

    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long extraOffset) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.extraOffset = extraOffset;
    }

    @Override
    public final String toString() {
        // toString renders position and panOffset through zt4.g rather than as raw longs. It
        // appends uptimeMillis and scaleFactor directly.
        String positionText = zt4.g(this.position);
        String panOffsetText = zt4.g(this.panOffset);
        StringBuilder builder = new StringBuilder("HistoricalChange(uptimeMillis=");
        builder.append(this.uptimeMillis);
        builder.append(", position=");
        builder.append(positionText);
        builder.append(", scaleFactor=");
        builder.append(this.scaleFactor);
        builder.append(", panOffset=");
        builder.append(panOffsetText);
        builder.append(")");
        return builder.toString();
    }
}
