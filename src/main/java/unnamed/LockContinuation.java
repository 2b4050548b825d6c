/*
 * Keeps the suspended state of CounterOrderRuntime.acquireLock, holding an OrderMutex and the
 * resumed value across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LockContinuation extends ContinuationImpl {
    public OrderMutex first;
    public Object result;
    public int label;
    public final CounterOrderRuntime runtime;

    public LockContinuation(CounterOrderRuntime runtime, Continuation continuationImpl5) {
        super(continuationImpl5);
        this.runtime = runtime;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before acquireLock is re-entered with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.runtime.acquireLock(this);
    }
}
