/*
 * Holds the suspended state of SuspendDispatcher.dispatch. On resume, invokeSuspend stores the
 * result, sets the sign bit of label, and re-enters dispatch with null and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainContinuation extends ContinuationImpl {
    public final SuspendDispatcher owner;
    public Object result;
    public int label;

    public ChainContinuation(SuspendDispatcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
