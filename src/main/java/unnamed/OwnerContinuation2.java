/*
 * Holds the resume state for Coroutine.await, namely the last result and a label, and re-enters
 * await with itself when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final Coroutine owner;

    public OwnerContinuation2(Coroutine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The high bit of label is set before re-entry. The first argument is null, so the state
        // needed to continue must come from this object.
        return this.owner.await(null, this);
    }
}
