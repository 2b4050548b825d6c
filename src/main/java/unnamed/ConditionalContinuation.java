/*
 * Continuation for FlagSuspendTask.update. When resumed, it stores the delivered result, sets the
 * top bit of stateFlags, and calls update again with false and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConditionalContinuation extends ContinuationImpl {
    public boolean savedFlag;
    public Object result;
    public int stateFlags;
    public final FlagSuspendTask this$0;

    public ConditionalContinuation(FlagSuspendTask task, Continuation completion) {
        super(completion);
        this.this$0 = task;
    }

    @Override // unnamed.ContinuationImpl5
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.this$0.update(false, this);
    }
}
