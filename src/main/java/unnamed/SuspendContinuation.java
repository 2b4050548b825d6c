package unnamed;

public final class SuspendContinuation extends ContinuationImpl5 {

    public final BridgeClient2 owner;
    public String sessionId;
    public String locale;
    public long timestampMs;

    public Object result;
    public int resultBits;


    public SuspendContinuation(BridgeClient2 owner, ContinuationImpl5 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.resultBits |= Integer.MIN_VALUE;
        Object execute = this.owner.exchange(
                null,
                null,
                null,
                this
        );
        return execute;
    }
}
