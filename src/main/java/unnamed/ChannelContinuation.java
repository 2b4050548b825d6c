package unnamed;

/**
 * Suspension frame for receive. L$0 keeps the iterator across suspensions.
 */
public final class ChannelContinuation extends Continuation2 {

    public ReceiveIterator L$0;
    public Object result;
    public int label;
    public final KioskSessionManager2 this$0;

    public ChannelContinuation(KioskSessionManager2 manager, Continuation2 completion) {
        super(completion);
        this.this$0 = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.receive(this);
    }
}
