/*
 * Saves the state of a suspended TransformingFlow.collect call, which is the iterator, item, count
 * and index it was working on. invokeSuspend stores the resumed value, sets the sign bit of label
 * and calls collect again with itself as the continuation.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TransformContinuation extends ContinuationImpl {
    public TransformContinuation(TransformingFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public Iterator pendingIterator;
    public TransformStep pendingItem;
    public int pendingCount;
    public int pendingIndex;
    public Object result;
    public int label;

    public final TransformingFlow owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
