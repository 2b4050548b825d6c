/*
 * Keeps live playback offset bounds and speed limits, and turns a requested target offset into an
 * adjusted one. The value -9223372036854775807 marks any offset or time as not set. When the
 * adjusted result changes, the target offset takes that value and the adjustment, correction and
 * fallback timestamps are cleared.
 */
package unnamed;

public final class LiveSpeedController {
    public final long maxOffset;
    public final long minOffset;

    public long currentTargetOffset;
    public float maxPlaybackSpeed;
    public float minPlaybackSpeed;
    public long maxPossibleOffset;
    public long maxLiveOffset;
    public float targetPlaybackSpeed;
    public long fallbackOffset;
    public long adjustedOffset;
    public long targetOffset;
    public long lastAdjustmentTime;
    public long minPossibleOffset;
    public long lastCorrectionTime;

    /**
     * Every offset and time starts out unset, the speed range starts at 0.97 to 1.03, and the
     * target speed starts at 1.0.
     */
    public LiveSpeedController(final long minOffset, final long maxOffset) {
        super();
        this.minOffset = minOffset;
        this.maxOffset = maxOffset;
        this.currentTargetOffset = -9223372036854775807L;
        this.minPossibleOffset = -9223372036854775807L;
        this.maxPossibleOffset = -9223372036854775807L;
        this.maxLiveOffset = -9223372036854775807L;
        this.minPlaybackSpeed = 0.97f;
        this.maxPlaybackSpeed = 1.03f;
        this.targetPlaybackSpeed = 1.0f;
        this.fallbackOffset = -9223372036854775807L;
        this.adjustedOffset = -9223372036854775807L;
        this.targetOffset = -9223372036854775807L;
        this.lastAdjustmentTime = -9223372036854775807L;
        this.lastCorrectionTime = -9223372036854775807L;
    }

    public final void updateTargetOffset() {
        long currentTargetOffset = this.currentTargetOffset;
        long n2;
        // An unset requested target yields an unset result, which still clears the dependent
        // fields if the previous result was set.
        if (currentTargetOffset != -9223372036854775807L) {
            n2 = this.minPossibleOffset;
            // With no minimum recorded, the requested offset is raised to maxPossibleOffset and
            // then capped at maxLiveOffset. For example, with max possible 2000 and max live 5000,
            // a request of 1500 becomes 2000, and a request of 6000 becomes 5000.
            if (n2 == -9223372036854775807L) {
                final long maxPossibleOffset = this.maxPossibleOffset;
                if (maxPossibleOffset != -9223372036854775807L && currentTargetOffset < maxPossibleOffset) {
                    currentTargetOffset = maxPossibleOffset;
                }
                n2 = this.maxLiveOffset;
                if (n2 == -9223372036854775807L || currentTargetOffset <= n2) {
                    n2 = currentTargetOffset;
                }
            }
        }
        else {
            n2 = -9223372036854775807L;
        }
        // An unchanged result returns early, so the timestamps below are reset only when the
        // adjusted offset actually changes.
        if (this.adjustedOffset == n2) {
            return;
        }
        this.adjustedOffset = n2;
        this.targetOffset = n2;
        this.lastAdjustmentTime = -9223372036854775807L;
        this.lastCorrectionTime = -9223372036854775807L;
        this.fallbackOffset = -9223372036854775807L;
    }
}
