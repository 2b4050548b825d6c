/*
 * Cue timeline that forwards every lookup to a delegate timeline while shifting times by offset.
 * Query times have offset subtracted before they reach the delegate, and getTimeUs adds offset
 * back, so the delegate works in times relative to offset. reset clears the inherited position
 * fields and drops the delegate, so a delegate must be set again before the next lookup. recycle
 * hands the instance back to its owner: a pool's available list for variant 0, or a TimelinePool
 * for variant 1.
 */
package unnamed;

import java.util.List;
import kotlinx.coroutines.Job;

public final class OffsetCueTimeline extends ChildTimeline implements CueTimeline {
    public CueTimeline delegate;
    public final int variant;
    public long offset;
    public Object owner;

    public OffsetCueTimeline(TimelinePool timelinePool) {
        super();
        this.variant = 1;
        this.owner = timelinePool;
    }

    @Override
    public final int getIndex(long j) {
        CueTimeline cueTimeline = this.delegate;
        // With offset = 1000000 and j = 1500000, the delegate is asked about time 500000.
        return cueTimeline.getIndex(j - this.offset);
    }

    @Override
    public final long getTimeUs(int i) {
        CueTimeline cueTimeline = this.delegate;
        // This is the inverse of the lookups: a delegate time of 500000 with offset 1000000 is
        // reported as 1500000.
        return cueTimeline.getTimeUs(i) + this.offset;
    }

    @Override
    public final List getCues(long j) {
        CueTimeline cueTimeline = this.delegate;
        return cueTimeline.getCues(j - this.offset);
    }

    @Override
    public final int getPeriodCount() {
        CueTimeline cueTimeline = this.delegate;
        return cueTimeline.getPeriodCount();
    }

    @Override
    public final void reset() {
        this.periodIndex = 0;
        this.startTimeUs = 0L;
        this.active = false;
        this.delegate = null;
    }

    @Override
    public final void recycle() {
        switch (this.variant) {
            case 0:
                // For variant 0 the owner is a Job whose holder is the pool. The instance is reset
                // before it is added back, so pooled entries never keep a delegate.
                CueTimelinePool cueTimelinePool = (CueTimelinePool) ((Job) this.owner).holder;
                reset();
                cueTimelinePool.available.add(this);
                break;
            default:
                ((TimelinePool) this.owner).release(this);
                break;
        }
    }

    public OffsetCueTimeline() {
        super();
        this.variant = 0;
    }
}
