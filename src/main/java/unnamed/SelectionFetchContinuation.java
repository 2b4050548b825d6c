/*
 * Suspension state for ds3.f. Besides the result and the label, it keeps a SelectionRef, a cache
 * key and the mutex field across suspension. On resume it calls f again with null and itself to
 * continue.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectionFetchContinuation extends ContinuationImpl {
    public final ds3 owner;

    public SelectionRef ref;
    public String cacheKey;
    public sl5 mutex;
    public Object result;
    public int label;

    public SelectionFetchContinuation(ds3 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.f(null, this);
    }
}
