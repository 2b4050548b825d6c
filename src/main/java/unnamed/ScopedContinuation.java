/*
 * Holds the suspended state of TillOrderSync.updateOrder and re-enters that method when resumed.
 * That state is a state int, a Function1, a job slot, the resumed value and a label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ScopedContinuation extends ContinuationImpl {
    public int state;
    public Function1 scope;
    public xn4 job;
    public Object result;
    public int resultLabel;
    public final TillOrderSync owner;

    public ScopedContinuation(TillOrderSync owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The top bit of resultLabel marks a resumption, after which updateOrder is called with 0,
        // null and this object.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.updateOrder(0, null, this);
    }
}
