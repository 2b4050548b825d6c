/*
 * Saves a lookup handle across suspensions of ContextValue.callWithLookup. On resume it records
 * the result, sets the sign bit of label and re-enters that method with null arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public LookupHandle savedHandle;
    public Object result;
    public int label;
    public final ContextValue owner;

    public LoadContinuation(ContextValue owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.callWithLookup(null, null, this);
    }
}
