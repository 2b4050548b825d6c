/*
 * Holds the mutable state for tracking a transfer between a source side and a target side. It
 * covers activity flags, one timer per side, start and end stamps, progress, a byte count and a
 * scale.
 */
package unnamed;

public final class TransferTimings {
    public final MutableBoolean sourceActive;
    public final MutableBoolean targetActive;
    public final TimerHolder sourceTimer;
    public final TimerHolder targetTimer;
    public long sourceStart;
    public long sourceEnd;
    public long targetStart;
    public long targetEnd;
    public final MutableFloat sourceProgress;
    public final MutableLong bytesTransferred;
    public final MutableFloat scale;

    public TransferTimings(String channelLabel) {
        // The source side begins active and the target side inactive.
        this.sourceActive = ResultChecks.wrapInState(Boolean.TRUE);
        this.targetActive = ResultChecks.wrapInState(Boolean.FALSE);
        this.sourceProgress = new MutableFloat(0.0f);
        this.bytesTransferred = new MutableLong(0L);
        this.scale = new MutableFloat(1.0f);
        // Timer names add a side suffix to the label, so "upload" gives "upload source" and
        // "upload target". A null label throws in concat.
        this.sourceTimer = new TimerHolder(channelLabel.concat(" source"));
        this.targetTimer = new TimerHolder(channelLabel.concat(" target"));
        // All four stamps start at -1 rather than 0.
        this.sourceStart = -1L;
        this.sourceEnd = -1L;
        this.targetStart = -1L;
        this.targetEnd = -1L;
    }
}
