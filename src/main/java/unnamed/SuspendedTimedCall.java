/*
 * Continuation for DensityTimeoutScope.awaitWithTimeout: on resume it stores the result, flags
 * state, and calls awaitWithTimeout again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendedTimedCall extends ContinuationImpl {
    public fo6 cursor;
    public final DensityTimeoutScope owner;
    public Object result;
    public int state;

    public SuspendedTimedCall(DensityTimeoutScope workerCaretStops, Continuation workerCaretOnce) {
        super(workerCaretOnce);
        this.owner = workerCaretStops;
    }

    @Override
    public final Object invokeSuspend(Object workerCaretResult) {
        this.result = workerCaretResult;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the lower bits of state stay
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.awaitWithTimeout(0L, null, this);
    }
}
