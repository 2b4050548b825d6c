/*
 * Keeps the suspended state of KioskCheckoutCoordinator.markCounterReady: the J$, L$ and I$ fields
 * carry its locals across a suspension, and label records where to resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingFlowCall extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public String L$0;
    public ReadyState L$1;
    public int I$0;
    public Object result;
    public int label;
    public final KioskCheckoutCoordinator this$0;

    public SuspendingFlowCall(KioskCheckoutCoordinator kioskCheckoutCoordinator, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = kioskCheckoutCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label flags a resumed call, so markCounterReady takes its state
        // from this frame rather than from the zero and null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markCounterReady(0L, 0L, null, 0, this);
    }
}
