/*
 * Stores each resumed result and re-enters block with itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation extends sg1 {
    public Object result;
    public int label;
    public final SuspendBlock block;

    public SuspendingContinuation(SuspendBlock suspendBlock, rg1 continuation) {
        super(continuation);
        this.block = suspendBlock;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.block.invoke(null, this);
    }
}
