/*
 * Carries the suspended state of OrderFlow.startSession: a till run, two strings, a Long and the
 * resumed value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public QuickRestoTillRun tillRun;
    public String first;
    public String second;
    public Long third;
    public Object result;
    public int label;
    public final OrderFlow flow;

    public SessionContinuation(OrderFlow orderFlow, Continuation continuationImpl5) {
        super(continuationImpl5);
        this.flow = orderFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters startSession with null for all four arguments
        // and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.startSession(null, null, null, null, this);
    }
}
