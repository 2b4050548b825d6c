/*
 * A continuation for Delay2.awaitResult: invokeSuspend stores the resume value, flags labelBits
 * and calls awaitResult again, passing itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingState extends ContinuationImpl {
    public TaskPriority owner;
    public DensityTimeoutScope lock;
    public boolean ready;
    public Object result;
    public int labelBits;

    public SuspendingState(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit so awaitResult can tell a resumption from a first call.
        this.labelBits |= Integer.MIN_VALUE;
        return Delay2.awaitResult(null, false, null, this);
    }
}
