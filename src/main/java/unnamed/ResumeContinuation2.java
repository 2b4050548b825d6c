/*
 * Continuation frame for AutoShiftManager.acquireRegister. v() stores the resumed value in input,
 * sets the top bit of label and calls acquireRegister again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
    public int label;
    public final AutoShiftManager owner;
    public Object input;

    public ResumeContinuation2(AutoShiftManager autoShiftManager, Continuation continuation) {
        super(continuation);
        this.owner = autoShiftManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.label |= 0x80000000;
        return this.owner.acquireRegister(this);
    }
}
