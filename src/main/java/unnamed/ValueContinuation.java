/*
 * Keeps an index and the previous and current CacheLockHolder of CounterOrderRuntime.run across
 * suspension. invokeSuspend stores the result, sets the sign bit of label and calls run again with
 * 0 and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public int index;
    public CacheLockHolder previousValue;
    public CacheLockHolder currentValue;
    public Object result;
    public int label;
    public final CounterOrderRuntime owner;

    public ValueContinuation(CounterOrderRuntime owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(0, this);
    }
}
