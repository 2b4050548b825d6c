/*
 * Media source that exposes a single media item as one period and one timeline. k stores the
 * transfer listener, requires a Looper on the calling thread and publishes a placeholder timeline.
 * a then builds an so5 period for the item's URI with a fresh data source, extractor holder and
 * listener lists, and passes itself to that period; m tears a period down. updateTimeline replaces
 * the placeholder once duration, seekability and liveness are known, and republishes only when one
 * of them changes. g and r read and swap the media item under the instance lock.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SinglePeriodMediaSource extends jq {
    public final y51 allocator;
    public boolean timelineIsLive;
    public w81 mediaSourceListener;
    public final a12 drmEventDispatcher;
    public final ta1 drmSessionManager;
    public wg4 mediaItemRef;
    public long timelineDurationUs;
    public final int continueLoadingCheckIntervalBytes;
    public final ak1 loadErrorHandlingPolicy;
    public boolean timelineIsSeekable;
    public final fi listener;
    public boolean timelineIsPlaceholder;
    public boolean pendingTimelineUpdate;

    public SinglePeriodMediaSource(wg4 mediaItem, y51 allocator, fi listener, ak1 loadErrorHandlingPolicy, ta1 drmSessionManager, int continueLoadingCheckIntervalBytes, a12 drmEventDispatcher) {
        this.mediaItemRef = mediaItem;
        this.allocator = allocator;
        this.listener = listener;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.drmSessionManager = drmSessionManager;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.drmEventDispatcher = drmEventDispatcher;
        // Starts as a placeholder with the sentinel duration that updateTimeline treats as "keep
        // current", so the first timeline published is wrapped in to5.
        this.timelineIsPlaceholder = true;
        this.timelineDurationUs = -9223372036854775807L;
    }

    @Override
    public final synchronized wg4 g() {
        return this.mediaItemRef;
    }

    @Override
    public final void i() {
        
    }

    @Override
    public final void k(w81 mediaSourceListener) {
        this.mediaSourceListener = mediaSourceListener;
        // Looper.myLooper returns null on a thread without a looper, so getClass throws there; k
        // must be called from a thread that has a Looper.
        Looper looper = Looper.myLooper();
        looper.getClass();
        this.g.getClass();
        this.loadErrorHandlingPolicy.getClass();
        // The timeline is published at once, before any period exists.
        notifySourceInfoRefreshed();
    }

    @Override
    public final eh4 a(jh4 mediaPeriodId, v75 periodAllocator, long startPositionUs) {
        a61 dataSource = this.allocator.f();
        w81 transferListener = this.mediaSourceListener;
        // The transfer listener is attached only if k has already stored one.
        if (transferListener != null) {
            dataSource.o(transferListener);
        }
        wg4 mediaItem = g();
        tg4 playbackProperties = mediaItem.b;
        playbackProperties.getClass();
        Object drmConfiguration = so5.I0;
        Uri uri = playbackProperties.a;
        this.g.getClass();
        zs1 extractorsFactory = (zs1) this.listener.S;
        fq0 extractorHolder = new fq0(6, extractorsFactory);
        CopyOnWriteArrayList listenerList = this.d.c;
        // Both listener lists are wrapped with 0 and this period's id.
        xj1 mediaSourceEventListenerInfo = new xj1(listenerList, 0, mediaPeriodId);
        CopyOnWriteArrayList listenerList2 = this.c.c;
        xj1 mediaSourceDrmEventListenerInfo = new xj1(listenerList2, 0, mediaPeriodId);
        long durationUs = ug7.E(playbackProperties.e);
        ak1 loadErrorHandlingPolicy = this.loadErrorHandlingPolicy;
        ta1 drmSessionManager = this.drmSessionManager;
        int continueLoadingCheckIntervalBytes = this.continueLoadingCheckIntervalBytes;
        a12 drmEventDispatcher = this.drmEventDispatcher;
        return new so5(uri, dataSource, extractorHolder, loadErrorHandlingPolicy, mediaSourceEventListenerInfo, drmSessionManager, mediaSourceDrmEventListenerInfo, this, periodAllocator, continueLoadingCheckIntervalBytes, drmEventDispatcher, durationUs, null);
    }

    @Override
    public final void m(eh4 mediaPeriod) {
        so5 period = (so5) mediaPeriod;
        // Sample queues are handled only when o0 is set; for each queue, i runs first, then a
        // non-null h is given e and cleared along with g so it is not used again.
        if (period.o0) {
            for (d96 sampleQueue : period.l0) {
                sampleQueue.i();
                s01 session = sampleQueue.h;
                if (session != null) {
                    session.D(sampleQueue.e);
                    sampleQueue.h = null;
                    sampleQueue.g = null;
                }
            }
        }
        v75 loaderHolder = period.c0;
        y36 loader = (y36) loaderHolder.S;
        ba4 currentTask = (ba4) loaderHolder.T;
        // Any running task is stopped with a(true) before the r8 task is queued on the loader.
        if (currentTask != null) {
            currentTask.a(true);
        }
        loader.execute(new r8(7, period));
        loader.S.accept(loader.R);
        // Pending handler messages are dropped and i0 is cleared, and H0 is set last.
        period.h0.removeCallbacksAndMessages(null);
        period.i0 = null;
        period.H0 = true;
    }

    @Override
    public final void o() {
        this.loadErrorHandlingPolicy.getClass();
    }

    @Override
    public final synchronized void r(wg4 mediaItem) {
        this.mediaItemRef = mediaItem;
    }

    public final void notifySourceInfoRefreshed() {
        cj6 singlePeriodTimeline = new cj6(this.timelineDurationUs, this.timelineIsSeekable, this.timelineIsLive, g());
        x67 newTimeline = singlePeriodTimeline;
        // While the timeline is still a placeholder, the cj6 timeline is wrapped in to5 before it
        // is passed to l.
        if (this.timelineIsPlaceholder) {
            newTimeline = new to5(newTimeline);
        }
        l(newTimeline);
    }

    public final void updateTimeline(long durationUs, rc6 seekParameters, boolean isLive) {
        // When a previous call left pendingTimelineUpdate set, calls whose seekParameters.d() is
        // true are ignored; any call that proceeds recomputes the flag as !d().
        if (!this.pendingTimelineUpdate || !seekParameters.d()) {
            this.pendingTimelineUpdate = !seekParameters.d();
            // The sentinel duration keeps the stored one, so a later call without a known duration
            // does not erase it.
            if (durationUs == -9223372036854775807L) {
                durationUs = this.timelineDurationUs;
            }
            boolean isSeekable = seekParameters.b();
            // Republishes on the first real update and on any change; for example, a call with
            // 5,000,000 us and seekable publishes after the placeholder, and an identical repeat
            // does nothing.
            if (this.timelineIsPlaceholder || this.timelineDurationUs != durationUs || this.timelineIsSeekable != isSeekable || this.timelineIsLive != isLive) {
                this.timelineDurationUs = durationUs;
                this.timelineIsSeekable = isSeekable;
                this.timelineIsLive = isLive;
                this.timelineIsPlaceholder = false;
                notifySourceInfoRefreshed();
            }
        }
    }
}
