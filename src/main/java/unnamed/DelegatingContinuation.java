/*
 * Keeps PaymentProcessor.awaitResult's saved locals and progress between suspensions;
 * invokeSuspend stores the resumed value and calls awaitResult again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public final PaymentProcessor owner;
    public PendingState flow;
    public Object input;
    public long timestamp;
    public int resumeLabel;

    public DelegatingContinuation(PaymentProcessor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit lets awaitResult tell a resumption from a first call.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.awaitResult(null, this);
    }
}
