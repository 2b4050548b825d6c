/*
 * Continuation state for PaymentProcessor.listOrderSummaries. v stores the resumed result, sets
 * the sign bit of resultFlags and calls listOrderSummaries again with this object, which lets that
 * method continue from its saved label and state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation6 extends ContinuationImpl {
    public int label;
    public sl5 state;
    public Object result;
    public int resultFlags;
    public final PaymentProcessor this$0;

    public SuspendContinuation6(PaymentProcessor paymentProcessor, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE has only the top bit set, so OR-ing it marks the resume without
        // changing the other flag bits.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.listOrderSummaries(0, this);
    }
}
