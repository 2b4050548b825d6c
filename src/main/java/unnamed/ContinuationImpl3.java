/*
 * Suspension frame for KioskCheckoutCoordinator.cancelCartHandoffIfPresent that holds the saved id
 * and lock while the call is suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl3 extends ContinuationImpl {
    public long savedId;
    public LockHandle lock;
    public Object result;
    public int label;
    public final KioskCheckoutCoordinator coordinator;

    public ContinuationImpl3(KioskCheckoutCoordinator kioskCheckoutCoordinator, Continuation completion) {
        super(completion);
        this.coordinator = kioskCheckoutCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the coordinator's method that this frame is being resumed, so it
        // continues from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.cancelCartHandoffIfPresent(0L, this);
    }
}
