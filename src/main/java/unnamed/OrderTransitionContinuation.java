/*
 * Coroutine frame for OrderFlow.openOrder, whose fields keep the payment state, order copies and
 * reference across suspensions. On resume it stores the result, sets the sign bit of labelBits and
 * calls openOrder again with nulls and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderTransitionContinuation extends ContinuationImpl {
    public Payment2 paymentState;
    public QuickRestoTillRun order;
    public QuickRestoTillRun savedOrder;
    public String reference;
    public Object resultValue;
    public int labelBits;
    public final OrderFlow this$0;

    public OrderTransitionContinuation(OrderFlow orderFlow, Continuation completion) {
        super(completion);
        this.this$0 = orderFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.openOrder(null, null, this);
    }
}
