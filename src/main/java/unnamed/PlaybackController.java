/*
 * Playback control state backed by three observable boolean cells, all starting false; value
 * scaling is delegated to a supplied function. collectPlayback launches a block through a runner
 * built from this controller, the lock source and the caller's block. It passes a suspension
 * marker through unchanged and turns any completed result into Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaybackController implements ControllableState {
    public final Function1 upstream;
    public final SuspendBlock suspendBlock;
    public final LockGuard lockGuard;

    public final MutableStateCell isPlaying;
    public final MutableStateCell isBuffering;
    public final MutableStateCell isSeeking;

    public PlaybackController(Function1 upstream) {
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
        // The float is boxed for the function and its result is unboxed, so upstream must return a
        // Number.
        return ((Number) this.upstream.invoke(Float.valueOf(value))).floatValue();
    }

    @Override
    public final Object collectPlayback(LockSource lock, Function2 block, Continuation frame) {
        Object destinationOutput = ArrangementConstants.launchBlock(new BlockRunner(this, lock, block, null, 12), frame);
        // Returning COROUTINE_SUSPENDED as-is lets the calling coroutine suspend instead of
        // completing.
        return destinationOutput == CoroutineSingletons.COROUTINE_SUSPENDED
                ? destinationOutput
                : Unit.INSTANCE;
    }
}
