/*
 * Suspension frame for StateOwner.appendEventsWithAllow; on resumption it stores the result, marks
 * the label and calls appendEventsWithAllow again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for StateOwner.appendEventsWithAllow.
public final class StateContinuation2 extends ContinuationImpl {
    public int label;
    public final StateOwner owner;
    public ByteBuffer2 state;
    public Object value;

    public StateContinuation2(StateOwner stateOwner, Continuation continuationImpl5) {
        super(continuationImpl5);
        this.owner = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit is added on top of the step number in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.appendEventsWithAllow(this);
    }
}
