/*
 * Keeps the saved locals of a suspending save call on PersistentStateFlow. On resume it records
 * the incoming value, sets the sign bit of labelState and re-enters save with itself, so the
 * cached page and request key carry over.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public PageSnapshot cachedPage;
    public RequestLock requestKey;
    public int labelState;
    public Object inputValue;
    public final PersistentStateFlow retryPolicy;

    public RetryContinuation(PersistentStateFlow persistentStateFlow, Continuation continuationImpl5) {
        super(continuationImpl5);
        this.retryPolicy = persistentStateFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.inputValue = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.retryPolicy.save(this);
    }
}
