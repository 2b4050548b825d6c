/*
 * Saves the local state of a suspended BridgeSession.execute call so that the call can be resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation10 extends ContinuationImpl {
    public no2 block;
    public String name;
    public String detail;
    public BridgeException error;
    public Object result;
    public int label;
    public final BridgeSession session;

    public SuspendContinuation10(BridgeSession bridgeSession, Continuation continuation) {
        super(continuation);
        this.session = bridgeSession;
    }

    /**
     * Stores the result, sets the top bit of label, and re-enters execute with a null first
     * argument and this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.session.execute(null, this);
    }
}
