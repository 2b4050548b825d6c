package unnamed;

public final class ContinuationForLookup extends sg1 {

    public final LookupDispatcher dispatcher;
    public Object input;
    public int owner;

    public jk8 request;
    public String token;
    public TransactionRequest session;

    public ContinuationForLookup(final LookupDispatcher dispatcher, final sg1 continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object v(final Object result) {
        this.input = result;
        this.owner |= Integer.MIN_VALUE;
        return this.dispatcher.dispatch(null, this);
    }
}
