package unnamed;

public final class ChainContinuation extends w21 {
    public final SuspendDispatcher owner;
    public Object result;
    public int label;

    public ChainContinuation(SuspendDispatcher owner, v21 continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object v(Object o) {
        result = o;
        // Stores the resumed value, sets the sign bit of label, then re-enters dispatch with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
