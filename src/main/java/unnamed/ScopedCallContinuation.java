package unnamed;

public final class ScopedCallContinuation extends ContinuationImpl5 {
    public SuspendLock mutex;
    public long selector;
    public long filter;
    public SuspendAction action;
    public PlacementRequest cache;
    public Object threads;
    public int limit;
    public final KioskCheckoutCoordinator offsetIterator;

    public ScopedCallContinuation(KioskCheckoutCoordinator owner, ContinuationImpl5 completion) {
        super(completion);
        this.offsetIterator = owner;
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.threads = args;
        this.limit |= Integer.MIN_VALUE;
        return this.offsetIterator.requestCounterPlacement(0L, 0L, null, null, this);
    }
}
