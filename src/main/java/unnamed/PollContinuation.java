package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {

    public final Owner owner;
    public SessionState session;

    public Object result;
    public int resultBits;


    public PollContinuation(Owner owner, Continuation completion) {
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
