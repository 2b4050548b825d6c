package unnamed;

public final class ContinuationImpl extends sg1 {
    public TaskState spilledState;
    public TaskLock spilledLock;
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public ContinuationImpl(SuspendingTask owner, sg1 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
