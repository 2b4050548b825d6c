/*
 * Continuation state for PaymentProcessor.stopSaleOnJournalError, keeping key, lock, state source
 * and failure across suspensions. invokeSuspend stores the result and re-enters that method with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class CoroutineLoop extends ContinuationImpl {
    public String key;
    public Mutex lock;
    public PendingState stateSource;
    public Throwable failure;
    public Object result;
    public int label;
    public final PaymentProcessor owner;


    public CoroutineLoop(PaymentProcessor processor, Continuation completion) {
        super(completion);
        owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits. For example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.stopSaleOnJournalError(null, null, null, this);
    }
}
