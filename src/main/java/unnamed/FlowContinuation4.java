/*
 * Suspension frame for KioskCheckoutCoordinator.submitCheckoutRequest. Its fields hold the call's
 * saved locals between suspensions. resume stores the value delivered to the frame and re-enters
 * submitCheckoutRequest, passing this frame back in.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation4 extends ContinuationImpl {

    public final KioskCheckoutCoordinator delegate;

    public KioskUpsaleCartContext savedState;

    public long savedDuration;

    public long savedTime;

    public ClockSource savedClock;

    public CheckoutGuard savedOwner;

    public Object result;

    public int labelBits;

    public FlowContinuation4(KioskCheckoutCoordinator kioskCheckoutCoordinator, SuspendFrame continuation) {
        super(continuation);
        this.delegate = kioskCheckoutCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the frame as resumed before re-entering the suspending call
        this.labelBits |= Integer.MIN_VALUE;
        return this.delegate.submitCheckoutRequest(0L, 0L, null, null, this);
    }
}
