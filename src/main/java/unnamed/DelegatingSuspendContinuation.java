/*
 * Continuation used while owner.suspendOn is suspended: on resume it saves the result, sets the
 * sign bit of label, and calls suspendOn again with itself, returning whatever that call returns.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingSuspendContinuation extends ContinuationImpl {
    public final Owner owner;
    public Object result;
    public int label;

    public DelegatingSuspendContinuation(Owner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.suspendOn(this);
    }
}
