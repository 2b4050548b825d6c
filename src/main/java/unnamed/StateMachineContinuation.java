/*
 * Continuation frame for owner.process: on resume it saves the value in input, sets the top bit of
 * label, and calls process again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public final Coroutine owner;
    public int label;
    public Object input;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }

    public StateMachineContinuation(Coroutine coroutine, Continuation continuation) {
        super(continuation);
        this.owner = coroutine;
    }
}
