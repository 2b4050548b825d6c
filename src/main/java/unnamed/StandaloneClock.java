/*
 * Tracks a playback position that advances with the system's elapsed realtime once started, scaled
 * by the current playback parameters. The position is a stored base plus the time since the last
 * start or reset. A parameter change while running first folds the elapsed time into the base, so
 * time already passed keeps the old speed.
 */
package unnamed;

import android.os.SystemClock;

public final class StandaloneClock implements EventChannel {
    public final TimeSource timeSource;
    public boolean isRunning;
    public long positionBaseMs;
    public long startTimeMs;
    public PlaybackParams playbackParameters;

    public StandaloneClock(TimeSource timeSource) {
        this.timeSource = timeSource;
        this.playbackParameters = PlaybackParams.DEFAULT;
    }

    @Override
    public final void setListener(PlaybackParams parameters) {
        if (this.isRunning) {
            resetPosition(getTimestamp());
        }
        this.playbackParameters = parameters;
    }

    /**
     * A stopped clock returns the base unchanged. At speed exactly 1 the elapsed milliseconds go
     * through TimeUnits.msToUs; at other speeds they are multiplied by scaledUsPerMs. timeSource
     * is only null-checked, and the time itself comes from SystemClock.
     */
    @Override
    public final long getTimestamp() {
        long base = this.positionBaseMs;
        if (!this.isRunning) {
            return base;
        }
        this.timeSource.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTimeMs;
        PlaybackParams parameters = this.playbackParameters;
        return ((parameters.speed == 1.0f ? TimeUnits.msToUs(elapsedRealtime) : parameters.scaledUsPerMs * elapsedRealtime) + base);
    }

    /**
     * When stopped, only the base changes; start sets the reference time later.
     */
    public final void resetPosition(long position) {
        this.positionBaseMs = position;
        if (this.isRunning) {
            this.timeSource.getClass();
            this.startTimeMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final PlaybackParams getListener() {
        return this.playbackParameters;
    }

    /**
     * A second call while running keeps the first start time.
     */
    public final void start() {
        if (!this.isRunning) {
            this.timeSource.getClass();
            this.startTimeMs = SystemClock.elapsedRealtime();
            this.isRunning = true;
        }
    }
}
