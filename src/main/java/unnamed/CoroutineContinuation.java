/*
 * Continuation frame for OrderFlow.fiscalize that also carries an Order field. On resume it
 * stores the result, sets the top bit of label, and re-enters fiscalize with a null order and
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation extends ContinuationImpl {
    public Order order;
    public Object result;
    public int label;
    public final OrderFlow this$0;

    public CoroutineContinuation(OrderFlow orderFlow, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = orderFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fiscalize(null, this);
    }
}
