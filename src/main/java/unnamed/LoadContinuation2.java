/*
 * Holds state for a suspended ServerApi.getTerminalPaymentStatus call, with spilledInt keeping a
 * local across suspension. invokeSuspend stores the value, sets the top bit of label and re-enters
 * that method with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation2 extends ContinuationImpl {
    public int spilledInt;
    public Object value;
    public int label;
    public final ServerApi serverApi;

    public LoadContinuation2(ServerApi serverApi, Continuation continuation) {
        super(continuation);
        this.serverApi = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.serverApi.getTerminalPaymentStatus(0, this);
    }
}
