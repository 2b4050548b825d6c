/*
 * Holds the resume state for the suspending step.fetchBridgeName call. On resume, invokeSuspend
 * stores the incoming result, sets the sign bit of labelBits and calls fetchBridgeName again with
 * this same object, returning what that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDelegateContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final BridgeHandshake step;

    public SuspendDelegateContinuation(BridgeHandshake step, Continuation completion) {
        super(completion);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.labelBits |= Integer.MIN_VALUE;
        return step.fetchBridgeName(this);
    }
}
