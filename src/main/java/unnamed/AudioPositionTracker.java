/*
 * Tracks an AudioTrack's playback position. It wraps the track in an AudioTimestampReader and
 * keeps the track's sample rate and a SynchronousResult listener. It also keeps a poll interval
 * that depends on a numeric state. The constructor calls setState(0), so every tracker starts with
 * its position counters reset.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioPositionTracker {
    public final AudioTimestampReader timestampPoller;
    public long lastUpdateTimeUs;
    public int state;
    public long lastPlaybackPosition;
    public final int sampleRate;
    public long lastFrameCount;
    public long lastPositionTimeUs;
    public final SynchronousResult listener;
    public long pollIntervalUs;

    public AudioPositionTracker(AudioTrack track, SynchronousResult listener) {
        this.timestampPoller = new AudioTimestampReader(track);
        this.sampleRate = track.getSampleRate();
        this.listener = listener;
        this.setState(0);
    }

    /**
     * State 0 also clears the position counters and stamps lastUpdateTimeUs as
     * System.nanoTime()/1000. The interval is 10000 for states 0 and 1, 10000000 for states 2 and
     * 3, and 500000 for state 4. Any other value goes to failInvalidState.
     */
    public final void setState(int newState) {
        this.state = newState;
        long interval;
        if (newState != 0) {
            if (newState != 1) {
                if (newState != 2 && newState != 3) {
                    if (newState != 4) {
                        UnsupportedOperations.failInvalidState();
                        return;
                    }

                    interval = 500000L;
                } else {
                    interval = 10000000L;
                }

                this.pollIntervalUs = interval;
            } else {
                this.pollIntervalUs = 10000L;
            }
        } else {
            this.lastPlaybackPosition = 0L;
            this.lastFrameCount = -1L;
            this.lastPositionTimeUs = -9223372036854775807L;
            this.lastUpdateTimeUs = System.nanoTime() / 1000L;
            this.pollIntervalUs = 10000L;
        }

    }
}
