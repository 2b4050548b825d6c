/*
 * Suspension state for VisitorStateHolder.poll: its fields keep poll's locals and label across a
 * suspension. invokeSuspend records the result, sets label's sign bit, then re-enters poll with
 * this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollingContinuation extends ContinuationImpl {
    public long elapsed;
    public LockOwner session;
    public KioskCounterOrderReceipt nextStep;
    public KioskCounterOrderReceipt previousStep;
    public Object result;
    public int label;
    public final VisitorStateHolder this$0;
    public PollingContinuation(VisitorStateHolder visitorStateHolder, Continuation continuation) {
        super(continuation);
        this.this$0 = visitorStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.poll(this);
    }

}
