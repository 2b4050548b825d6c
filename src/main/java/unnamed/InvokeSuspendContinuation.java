/*
 * Resume point for TableOrderClient.fetchTableOrder: it saves the result, sets the sign bit of
 * label, and re-enters fetchTableOrder with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TableOrderClient owner;

    public InvokeSuspendContinuation(TableOrderClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchTableOrder(null, this);
    }
}
