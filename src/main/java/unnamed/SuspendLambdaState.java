package unnamed;

/**
 * Holds the state of one suspended load call.
 */
public final class SuspendLambdaState extends w21 {
    public long resumeOffset;
    public Object result;
    public int label;
    public final SuspendingLoader owner;

    public SuspendLambdaState(SuspendingLoader loader, w21 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object v(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters load with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(0L, null, this);
    }
}
