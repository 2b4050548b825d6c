package unnamed;

/**
 * All three state flags start false.
 */
public final class PlaybackController implements ControllableState {
    public final FloatSink upstream;
    public final SuspendBlock suspendBlock;
    public final LockGuard lockGuard;

    public final MutableStateCell isPlaying;
    public final MutableStateCell isBuffering;
    public final MutableStateCell isSeeking;

    public PlaybackController(FloatSink upstream) {
        this.upstream = upstream;
        this.suspendBlock = new SuspendBlock(this);
        this.lockGuard = new LockGuard();
        this.isPlaying = ResultChecks.wrapInState(Boolean.FALSE);
        this.isBuffering = ResultChecks.wrapInState(Boolean.FALSE);
        this.isSeeking = ResultChecks.wrapInState(Boolean.FALSE);
    }

    @Override
    public boolean isPlaying() {
        return ((Boolean) isPlaying.getValue()).booleanValue();
    }

    @Override
    public final float scaleValue(float value) {
        // The upstream sink must return a Number, or the cast throws.
        return ((Number) this.upstream.execute(Float.valueOf(value))).floatValue();
    }

    @Override
    public final Object collectPlayback(LockSource lock, q22 block, Continuation3 frame) {
        Object destinationOutput = ArrangementConstants.launchBlock(new BlockRunner(this, lock, block, null, 12), frame);
        // The suspension marker is passed through so the caller suspends; otherwise the result is
        // always xd7.a, whatever the block produced.
        return destinationOutput == h41.COROUTINE_SUSPENDED
                ? destinationOutput
                : xd7.a;
    }
}
