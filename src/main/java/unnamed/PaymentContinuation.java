/*
 * Holds suspended state for SessionRef.runPhase. Resuming stores the result, sets the top bit of
 * resultState, and re-enters runPhase with 0, null, 0 and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuation extends ContinuationImpl {
    public int phase;
    public int count;
    public String key;
    public LockOwner source;
    public Object result;
    public int resultState;
    public final SessionRef owner;

    public PaymentContinuation(SessionRef sessionRef, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sessionRef;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.runPhase(0, null, 0, this);
    }
}
