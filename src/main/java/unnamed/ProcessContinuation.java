/*
 * Resume state for KioskApiClient.cancelCartHandoff: invokeSuspend stores the result, sets the
 * sign bit of resumeIndex and calls the method again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int resumeIndex;
    public final KioskApiClient this$0;

    public ProcessContinuation(KioskApiClient kioskApiClient, Continuation continuation) {
        super(continuation);
        this.this$0 = kioskApiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeIndex |= Integer.MIN_VALUE;
        return this.this$0.cancelCartHandoff(null, this);
    }
}
