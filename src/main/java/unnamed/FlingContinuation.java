/*
 * Resumes a suspended flingWithFallback call on its owner. invokeSuspend records the resume value,
 * sets the high bit of resumeState, and calls flingWithFallback again with this continuation and
 * two zero arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlingContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final NestedFlingDispatcher owner;

    public FlingContinuation(NestedFlingDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= 0x80000000;
        return this.owner.flingWithFallback(0L, 0L, this);
    }
}
