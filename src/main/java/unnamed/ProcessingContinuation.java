/*
 * Carries the state of a suspended ServerApi.getPairingStatus call. On resumption, invokeSuspend
 * saves the result in value, sets the top bit of label and calls getPairingStatus again with
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessingContinuation extends ContinuationImpl {
    public int label;
    public final ServerApi serverApi;
    public Object value;

    public ProcessingContinuation(ServerApi serverApi, Continuation continuation) {
        super(continuation);
        this.serverApi = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.serverApi.getPairingStatus(null, this);
    }
}
