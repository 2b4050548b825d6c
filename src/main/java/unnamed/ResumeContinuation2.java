/*
 * Continuation frame for AutoShiftManager.acquireRegister. v() stores the resumed value in input,
 * sets the top bit of label and calls acquireRegister again with this frame.
 */
package unnamed;

public final class ResumeContinuation2 extends sg1 {
    public int label;
    public final AutoShiftManager owner;
    public Object input;

    public ResumeContinuation2(AutoShiftManager autoShiftManager, sg1 continuation) {
        super(continuation);
        this.owner = autoShiftManager;
    }

    @Override
    public final Object v(Object object) {
        this.input = object;
        this.label |= 0x80000000;
        return this.owner.acquireRegister(this);
    }
}
