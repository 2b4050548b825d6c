/*
 * Suspension frame for RetryHandler.awaitIfNecessary; on resumption it stores the result, marks
 * the label and calls awaitIfNecessary again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for RetryHandler.awaitIfNecessary.
public final class RetryContinuation2 extends ContinuationImpl {
    public int label;
    public final RetryHandler owner;
    public LockState state;
    public Object value;

    public RetryContinuation2(RetryHandler retryHandler, Continuation continuationImpl5) {
        super(continuationImpl5);
        this.owner = retryHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit is added on top of the step number in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitIfNecessary(this);
    }
}
