/*
 * Media source that plays one media item's URI progressively: each createPeriod call opens a fresh
 * data source and builds a ProgressiveMediaPeriod from the stored factory, policies and listeners,
 * passing this source along. The source publishes a single-period timeline made from
 * timelinePositionUs, isLive, isDynamic and the current media item, and onSourceInfoUpdated
 * republishes it only on change. The media item sits behind this object's lock so it can be
 * swapped while periods are created.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

public final class ProgressiveMediaSource extends BaseMediaSource {

    public final DataSourceFactory dataSourceFactory;
    public final MultiTargetHandler drmProvider;
    public final LoadErrorPolicy loadErrorPolicy;
    public final DigitCountConstraint listenerSet;
    public final TransferListener transferListener;
    public final int loadErrorRetries;
    /**
     * Set while the last report was not ended; once set, an ended report is ignored.
     */
    public boolean isPlaceholder;

    public boolean isLive;
    public boolean isDynamic;
    public MediaItem mediaItem;
    public DrmSession drmSession;
    /**
     * Starts true so the first timeline is wrapped in ForwardingTimeline; the first
     * onSourceInfoUpdated call clears it.
     */
    public boolean needsRefresh;
    public long timelinePositionUs;

    public ProgressiveMediaSource(MediaItem mediaItem, DataSourceFactory dataSourceFactory,
                                  MultiTargetHandler drmProvider, LoadErrorPolicy loadErrorPolicy,
                                  DigitCountConstraint listenerSet, int loadErrorRetries,
                                  TransferListener transferListener) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.drmProvider = drmProvider;
        this.loadErrorPolicy = loadErrorPolicy;
        this.listenerSet = listenerSet;
        this.loadErrorRetries = loadErrorRetries;
        this.transferListener = transferListener;
        this.needsRefresh = true;
        // Sentinel start value; onSourceInfoUpdated replaces an incoming duration equal to it with
        // the stored one.
        this.timelinePositionUs = -9223372036854775807L;
    }

    @Override
    public final synchronized MediaItem getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final synchronized void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final MediaPeriod createPeriod(ResultPayload resultPayload, AudioTrackHost audioTrackHost, long timeUs) {
        DataSource dataSource = this.dataSourceFactory.createDataSource();
        DrmSession drmSession = this.drmSession;
        // The object stored by prepareSourceInternal is added as a listener to each new data
        // source; before preparation it is null and nothing is attached.
        if (drmSession != null) {
            dataSource.addListener(drmSession);
        }
        LocalConfiguration localConfiguration = getMediaItem().localConfiguration;
        // getClass() acts as a null check: a media item without local configuration throws
        // NullPointerException before any period is built.
        localConfiguration.getClass();
        Object periodDefaults = ProgressiveMediaPeriod.SHARED_DEFAULT;
        Uri uri = localConfiguration.uri;
        this.playerId.getClass();
        return new ProgressiveMediaPeriod(uri, dataSource, new Client(6, (ClientTarget) this.drmProvider.target), this.loadErrorPolicy, new ListenerEntry(this.drmEventDispatcher.listeners, 0, resultPayload), this.listenerSet, new ListenerEntry(this.eventDispatcher.listeners, 0, resultPayload), this, audioTrackHost, this.loadErrorRetries, this.transferListener, Constants2.msToUs(localConfiguration.durationMs), null);
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public final void prepareSourceInternal(DrmSession drmSession) {
        this.drmSession = drmSession;
        // Requires the calling thread to have a Looper; otherwise myLooper() returns null and
        // getClass() throws.
        Looper.myLooper().getClass();
        this.playerId.getClass();
        LoadErrorPolicy loadErrorPolicy = this.loadErrorPolicy;
        loadErrorPolicy.getClass();
        refreshSourceInfo();
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        ProgressiveMediaPeriod progressiveMediaPeriod = (ProgressiveMediaPeriod) mediaPeriod;
        // Queues are reset only when the period finished preparing; each DRM reference is released
        // once, then cleared along with the queue's format.
        if (progressiveMediaPeriod.prepared) {
            for (SampleQueueHolder sampleQueueHolder : progressiveMediaPeriod.sampleQueues) {
                sampleQueueHolder.reset();
                DrmSessionReference drmSessionReference = sampleQueueHolder.drmSessionRef;
                if (drmSessionReference != null) {
                    drmSessionReference.release(sampleQueueHolder.drmEvents);
                    sampleQueueHolder.drmSessionRef = null;
                    sampleQueueHolder.currentFormat = null;
                }
            }
        }
        AudioTrackHost audioTrackHost = progressiveMediaPeriod.loader;
        CallbackExecutor callbackExecutor = (CallbackExecutor) audioTrackHost.executor;
        ReleaseHandle releaseHandle = (ReleaseHandle) audioTrackHost.releaseHandle;
        // Any pending release handle is cancelled before the ReleaseTask is queued and onRelease
        // receives the executor's resource.
        if (releaseHandle != null) {
            releaseHandle.cancel(true);
        }
        callbackExecutor.execute(new ReleaseTask(15, progressiveMediaPeriod));
        callbackExecutor.onRelease.accept(callbackExecutor.resource);
        // Every pending message on the period's handler is dropped and its callback cleared before
        // it is marked released.
        progressiveMediaPeriod.handler.removeCallbacksAndMessages(null);
        progressiveMediaPeriod.callback = null;
        progressiveMediaPeriod.released = true;
    }

    @Override
    public final void releaseSourceInternal() {
        this.loadErrorPolicy.getClass();
    }

    public final void refreshSourceInfo() {
        AbstractTimeline singlePeriodTimeline = new SinglePeriodTimeline(this.timelinePositionUs, this.isLive, this.isDynamic, getMediaItem());
        if (this.needsRefresh) {
            singlePeriodTimeline = new ForwardingTimeline(singlePeriodTimeline);
        }
        publishTimeline(singlePeriodTimeline);
    }

    public final void onSourceInfoUpdated(long durationUs, SeekableSource seekableSource, boolean isDynamic) {
        if (this.isPlaceholder && seekableSource.isEnded()) return;
        this.isPlaceholder = !seekableSource.isEnded();
        if (durationUs == -9223372036854775807L) {
            durationUs = this.timelinePositionUs;
        }
        boolean isPlaying = seekableSource.isPlaying();
        // Republishes only on the first update or when duration, live flag or dynamic flag
        // changes. Example: a repeat call with the same duration, playing state and dynamic flag
        // does nothing.
        if (this.needsRefresh || this.timelinePositionUs != durationUs || this.isLive != isPlaying || this.isDynamic != isDynamic) {
            this.timelinePositionUs = durationUs;
            this.isLive = isPlaying;
            this.isDynamic = isDynamic;
            this.needsRefresh = false;
            refreshSourceInfo();
        }
    }
}
