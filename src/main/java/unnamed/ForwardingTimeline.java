/*
 * Timeline that passes every listed query to the wrapped timeline and returns its answer
 * unchanged. The single-letter methods are final, so they always forward. getIndexOfPeriod,
 * getPeriod, getUidOfPeriod and getWindow are not final, so subclasses can change period and
 * window data while inheriting the rest.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline {
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public final int a(boolean shuffleModeEnabled) {
        return this.timeline.a(shuffleModeEnabled);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return this.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final int c(boolean shuffleModeEnabled) {
        return this.timeline.c(shuffleModeEnabled);
    }

    @Override
    public final int e(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return this.timeline.e(windowIndex, repeatMode, shuffleModeEnabled);
    }

    /**
     * The caller's holder is passed through to the wrapped timeline, and whatever it returns comes
     * back unchanged.
     */
    @Override
    public PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean setIds) {
        return this.timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public final int h() {
        return this.timeline.h();
    }

    @Override
    public final int k(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return this.timeline.k(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return this.timeline.getUidOfPeriod(periodIndex);
    }

    /**
     * The caller's window object and projection value go to the wrapped timeline unchanged.
     */
    @Override
    public MediaTimeline getWindow(int windowIndex, MediaTimeline window, long defaultPositionProjectionUs) {
        return this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public final int o() {
        return this.timeline.o();
    }
}
