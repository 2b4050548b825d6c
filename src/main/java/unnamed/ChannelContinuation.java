/*
 * Holds the suspended state of KioskSessionManager2.receive, including the ReceiveIterator kept
 * across suspension; resuming stores the result, sets the sign bit of label so receive treats the
 * call as a resumption, and re-enters receive.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelContinuation extends ContinuationImpl {

    public ReceiveIterator L$0;
    public Object result;
    public int label;
    public final KioskSessionManager2 this$0;

    public ChannelContinuation(KioskSessionManager2 manager, Continuation completion) {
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
