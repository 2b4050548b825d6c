/*
 * Suspension state for StateOwner.load. It keeps the resumed result and the label, and on resume
 * it calls load again with itself so the call continues where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public final StateOwner owner;

    public Object result;
    public int label;

    public OwnerContinuation(StateOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label flags that load is being re-entered from a resume.
        this.label |= 0x80000000;
        return owner.load(this);
    }
}
