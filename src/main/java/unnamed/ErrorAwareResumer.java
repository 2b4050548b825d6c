/*
 * Holds the state of syncIdentity between suspensions, with label marking the resume point. resume
 * records the result and re-enters syncIdentity, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ErrorAwareResumer extends ContinuationImpl {
    public long timestamp;
    public Object result;
    public Throwable failure;
    public KioskIdentity identity;
    public SubscriptionHandle subscription;
    public int label;
    public final KioskRuntime runtime;

    public ErrorAwareResumer(KioskRuntime kioskRuntime, Continuation completion) {
        super(completion);
        this.runtime = kioskRuntime;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as resumed.
        this.label |= 0x80000000;
        return this.runtime.syncIdentity(null, this);
    }
}
