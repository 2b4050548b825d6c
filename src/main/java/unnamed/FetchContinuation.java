package unnamed;

public final class FetchContinuation extends ContinuationImpl5 {

    public final KioskCheckoutCoordinator service;
    public String requestId;
    public long startMs;
    public long timeoutMs;

    public Object result;
    public int resultBits;
    public ResponseLock response;


    public FetchContinuation(KioskCheckoutCoordinator service,
                             ContinuationImpl5 completion) {
        super(
                completion
        );

        this.service = service;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.resultBits |= Integer.MIN_VALUE;
        Object execute = this.service.notifyCounterOrder(
                0L,
                0L,
                null,
                this
        );
        return execute;
    }
}
