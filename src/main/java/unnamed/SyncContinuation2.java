/*
 * Holds the suspension state for KioskCheckoutCoordinator.processCheckout. Its fields keep that
 * method's locals across suspensions, and invokeSuspend re-enters the method with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation2 extends ContinuationImpl {
    public final KioskCheckoutCoordinator owner;
    public LockOwner response;
    public String key;
    public String url;
    public long startMs;
    public long timeoutMs;
    public int retryCount;
    public String tag;
    public CounterType request;
    public String body;
    public KioskCheckoutCoordinator client;
    public Cache cache;
    public int attempt;
    public Object result;
    public int stateBits;

    public SyncContinuation2(KioskCheckoutCoordinator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit in stateBits flags this call as a resumption, so the method
        // continues from its saved fields.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.processCheckout(0L, 0L, null, null, null, this);
    }
}
