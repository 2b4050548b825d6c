/*
 * Holds the suspended state of CounterOrderRuntime.loadOwner between resumptions: an index, two
 * lock handles, a load result and the resumed value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation3 extends ContinuationImpl {
    public int index;
    public LockHandle first;
    public LockHandle second;
    public LoadResult loadResult;
    public Object result;
    public int label;
    public final CounterOrderRuntime runtime;

    public OwnerContinuation3(CounterOrderRuntime runtime, Continuation continuationImpl5) {
        super(continuationImpl5);
        this.runtime = runtime;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks label as a resumption before loadOwner is re-entered with
        // this same object.
        this.label |= Integer.MIN_VALUE;
        return this.runtime.loadOwner(0, this);
    }
}
