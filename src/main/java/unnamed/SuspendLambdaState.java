/*
 * A continuation object for SuspendingLoader.load. On resume it stores the result, sets the sign
 * bit of label, and calls load again with itself as the continuation, passing 0L and null as the
 * other arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaState extends ContinuationImpl {
    public long resumeOffset;
    public Object result;
    public int label;
    public final SuspendingLoader owner;

    public SuspendLambdaState(SuspendingLoader loader, Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the low bits of label and only sets the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(0L, null, this);
    }
}
