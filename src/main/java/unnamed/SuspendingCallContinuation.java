/*
 * Carries the locals of ResultChecks.handlePairingError across a suspension in its manager, flow,
 * failure and scope fields. On resume, invokeSuspend records the result, sets the sign bit of
 * labelBits and re-enters handlePairingError with null arguments and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public KioskPairingManager collector;
    public PairingFlow flow;
    public Throwable failure;
    public Coroutine scope;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return ResultChecks.handlePairingError(null, null, null, this);
    }

    public SuspendingCallContinuation(Continuation continuation) {
        super(continuation);
    }
}
