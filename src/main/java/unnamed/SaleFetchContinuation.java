package unnamed;

public final class SaleFetchContinuation extends Continuation2 {
    public final BridgeClient2 client;

    public Object result;
    public int label;

    public SaleFetchContinuation(BridgeClient2 client, Continuation2 continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return client.fetchSale(null, null, null, 0, this);
    }
}
