/*
 * Stores the resumed result, sets the sign bit of label with Integer.MIN_VALUE, and re-enters
 * owner.g with null and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineStepContinuation extends ContinuationImpl {
    public Object result;
    public final Coroutine owner;
    public int label;

    public CoroutineStepContinuation(Coroutine owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.g(null, this);
    }
}
