/*
 * Suspension frame for ServerApi.getUpsaleOffers, carrying a label, the resumed value and the
 * pendingResult and retryState fields for its owner.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for ServerApi.getUpsaleOffers.
public final class DelayedResultContinuation extends ContinuationImpl {
    public CacheEvent pendingResult;
    public RetryState retryState;
    public int label;
    public final ServerApi owner;
    public Object value;

    public DelayedResultContinuation(ServerApi serverApi, Continuation continuationImpl5) {
        super(continuationImpl5);
        this.owner = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the sign bit leaves the step counter in the low bits of label untouched.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUpsaleOffers(null, this);
    }
}
