/*
 * Coroutine frame for CounterOrderRuntime.retry. On resume it keeps the result, sets the sign bit
 * of labelBits and calls retry again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueRetryContinuation extends ContinuationImpl {
    public SuspendLock type;
    public Object value;
    public int labelBits;
    public final CounterOrderRuntime this$0;

    public ValueRetryContinuation(CounterOrderRuntime counterOrderRuntime, Continuation completion) {
        super(completion);
        this.this$0 = counterOrderRuntime;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.retry(this);
    }
}
