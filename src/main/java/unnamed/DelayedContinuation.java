/*
 * Continuation for NestedFlingCoordinator.fling: resume records the result, sets the resumed flag
 * and calls fling again with a zero first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayedContinuation extends ContinuationImpl {
    public final NestedFlingCoordinator owner;
    public Object value;
    public int flags;

    public DelayedContinuation(NestedFlingCoordinator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // the sign bit marks the call as resumed
        this.flags |= 0x80000000;
        return owner.fling((long) 0, this);
    }
}
