/*
 * Resume state for KioskApiClient.cancelCartHandoff: invokeSuspend stores the result, sets the
 * sign bit of resumeIndex and calls the method again with this continuation.
 */
package unnamed;

public final class ProcessContinuation extends ContinuationImpl5 {
    public Object result;
    public int resumeIndex;
    public final KioskApiClient this$0;

    public ProcessContinuation(KioskApiClient kioskApiClient, ContinuationImpl5 continuation) {
        this.this$0 = kioskApiClient;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeIndex |= Integer.MIN_VALUE;
        return this.this$0.cancelCartHandoff(null, this);
    }
}
