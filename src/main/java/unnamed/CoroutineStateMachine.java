/*
 * Holds the locals and resume point of a suspended BridgeClient2.sendRequest call so that the call
 * can continue later.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineStateMachine extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public JsonRequestBody L$2;
    public String L$3;
    public RequestState L$4;
    public int I$0;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final BridgeClient2 this$0;

    public CoroutineStateMachine(BridgeClient2 bridgeClient2, Continuation continuationImpl5) {
        super(continuationImpl5);
        this.this$0 = bridgeClient2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells sendRequest that it is being resumed with this
        // continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendRequest(null, null, 0, null, null, null, 0L, null, this);
    }
}
