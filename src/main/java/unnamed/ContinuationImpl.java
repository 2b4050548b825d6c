/*
 * Suspension frame for SuspendingTask.execute that keeps state, lock, result and label across a
 * suspension. On resume it stores the result, sets the sign bit of label to mark re-entry and
 * calls execute again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TaskState spilledState;
    public TaskLock spilledLock;
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public ContinuationImpl(SuspendingTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
