/*
 * Continuation for AwaitingSource.await. When resumed, it keeps the delivered result, sets the top
 * bit of stateFlags, and calls await again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MutableStateContinuation extends ContinuationImpl {
    public PendingValue savedValue;
    public Object result;
    public int stateFlags;
    public final AwaitingSource this$0;

    public MutableStateContinuation(AwaitingSource source, Continuation completion) {
        super(completion);
        this.this$0 = source;
    }

    @Override // unnamed.ContinuationImpl5
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.this$0.await(this);
    }
}
