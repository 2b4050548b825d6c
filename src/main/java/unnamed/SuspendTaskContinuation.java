/*
 * Keeps its resume value, marks resumeFlags with the sign bit, and runs the wrapped SuspendTask
 * again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendTaskContinuation extends ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public final SuspendTask invoker;

    public SuspendTaskContinuation(SuspendTask delegate, Continuation completion) {
        super(completion);
        this.invoker = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        SuspendTask fragment = this.invoker;
        return fragment.run(null, this);
    }
}
