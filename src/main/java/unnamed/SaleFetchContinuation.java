/*
 * Suspension state for BridgeClient2.fetchSale. It keeps the result and the label, and on resume
 * it calls fetchSale with null and zero arguments plus this continuation. fetchSale uses the
 * continuation to carry on from the step its label records.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaleFetchContinuation extends ContinuationImpl {
    public final BridgeClient2 client;

    public Object result;
    public int label;

    public SaleFetchContinuation(BridgeClient2 client, Continuation continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return client.fetchSale(null, null, null, 0, this);
    }
}
