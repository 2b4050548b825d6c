/*
 * Keeps the suspended state of KioskCheckoutCoordinator.requestCounterPlacement. When resumed,
 * invokeSuspend puts the result into threads and sets the top bit of limit. It then calls
 * requestCounterPlacement again with this object as its continuation and returns that call's
 * result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedCallContinuation extends ContinuationImpl {
    public SuspendLock mutex;
    public long selector;
    public long filter;
    public SuspendAction action;
    public PlacementRequest cache;
    public Object threads;
    public int limit;
    public final KioskCheckoutCoordinator offsetIterator;

    public ScopedCallContinuation(KioskCheckoutCoordinator owner, Continuation completion) {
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
