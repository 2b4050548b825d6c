/*
 * Holds the resumption state for SaleCommands.resolveSale. invokeSuspend saves the result, sets
 * the top bit of labelIndex and calls resolveSale on the owner with this continuation, returning
 * what that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation3 extends ContinuationImpl {
    public String label;
    public int labelIndex;
    public final SaleCommands owner;
    public StateHolder state;
    public Object result;

    public StateMachineContinuation3(SaleCommands owner, Continuation o) {
        super(o);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        labelIndex |= 0x80000000;
      return owner.resolveSale(null, null, null, null, null,
                this);
    }
}
