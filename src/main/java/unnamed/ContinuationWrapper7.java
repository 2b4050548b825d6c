/*
 * Continuation for a suspending call on IndexedSuspendTask. When resumed, it stores the delivered
 * value, sets the top bit of stateFlags, and re-enters the owner's run with 0 and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper7 extends ContinuationImpl {
    public int savedInt;
    public Object result;
    public int stateFlags;
    public final IndexedSuspendTask owner;

    public ContinuationWrapper7(IndexedSuspendTask task, Continuation completion) {
        super(completion);
        this.owner = task;
    }

    @Override // unnamed.ContinuationImpl5
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.run(0, this);
    }
}
