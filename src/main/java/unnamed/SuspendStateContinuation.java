/*
 * Continuation frame for CounterOrderRuntime.process, with fields for a Logger and two LockHandle
 * values besides the result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SuspendStateContinuation extends ContinuationImpl {
    public int label;
    public Function1 logger;
    public LockHandle lock;
    public LockHandle otherLock;
    public Object result;
    public int flags;
    public final CounterOrderRuntime this$0;

    public SuspendStateContinuation(CounterOrderRuntime counterOrderRuntime, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = counterOrderRuntime;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit goes into flags rather than label. process is re-entered with 0, null and
        // this frame.
        this.flags |= Integer.MIN_VALUE;
        return this.this$0.process(0, null, this);
    }
}
