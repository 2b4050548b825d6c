/*
 * Saves the suspended state of tn.a for one owner. v stores the resumed result, sets the top bit
 * of label and re-enters tn.a with this continuation and null arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PendingCallContinuation extends ContinuationImpl {
    public Object value;
    public sl5 state;
    public int step;
    public Object result;
    public int label;
    public final tn owner;

    public PendingCallContinuation(final tn owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return tn.a(this.owner, null, null, null, this);
    }
}
