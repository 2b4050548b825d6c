/*
 * A continuation that stores the value it is resumed with, flags its state as resumed, and
 * re-enters the owning operation's a() with itself, so that call can read the stored result and
 * flag.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation2 extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final ResumableOperation outer;

    public ResumableContinuation2(ResumableOperation operation, Continuation continuation) {
        super(continuation);
        this.outer = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.resultState |= Integer.MIN_VALUE;
        return this.outer.a(null, this);
    }
}
