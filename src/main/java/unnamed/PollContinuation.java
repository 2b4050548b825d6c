package unnamed;

public final class PollContinuation extends ContinuationImpl5 {

    public final Owner owner;
    public SessionState session;

    public Object result;
    public int resultBits;


    public PollContinuation(Owner owner, ContinuationImpl5 completion) {
        super(
                completion
        );

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.resultBits |= Integer.MIN_VALUE;
        Object execute = this.owner.poll(0L, this);
        return execute;
    }
}
