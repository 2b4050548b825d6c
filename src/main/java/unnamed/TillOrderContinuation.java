/*
 * Keeps the state of OrderFlow.runTillPlan across suspension: the current and previous order and
 * the fiscal state. invokeSuspend stores the result, sets the sign bit of label and re-enters
 * runTillPlan.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TillOrderContinuation extends ContinuationImpl {
    public QuickRestoTillRun order;
    public QuickRestoTillRun previousOrder;
    public FiscalState fiscalState;
    public Object result;
    public int label;
    public final OrderFlow owner;

    public TillOrderContinuation(OrderFlow owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runTillPlan(null, this);
    }
}
