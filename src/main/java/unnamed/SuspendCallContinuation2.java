/*
 * Holds the resume state for the suspending call z65.a. invokeSuspend stores the incoming result,
 * sets the top bit of label while keeping its low bits, and calls z65.a again with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation2 extends ContinuationImpl {

    public Object result;

    public int label;

    public SuspendCallContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        z65.a(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
