/*
 * Continuation frame for KioskCheckoutCoordinator.startCheckout that keeps its pages, lock holder,
 * identity and order across suspensions. On resume it stores the value, sets the top bit of label
 * and calls startCheckout again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public PageStore pages;
    public CacheLockHolder result;
    public KioskIdentity sourceState;
    public ActiveOrder cache;
    public Object value;
    public int label;
    public final KioskCheckoutCoordinator owner;

    public FlowContinuation(final KioskCheckoutCoordinator owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startCheckout(null, this);
    }
}
