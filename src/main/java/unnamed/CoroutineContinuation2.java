/*
 * Continuation object for KioskCheckoutCoordinator.resetVisitorSession: invokeSuspend stores the
 * result, sets the sign bit of label and calls resetVisitorSession again with null and this
 * continuation. L$0 to L$3 are not touched here.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation2 extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    /**
     * Fixed at construction; every resume re-enters this same coordinator.
     */
    public final KioskCheckoutCoordinator kioskCheckoutCoordinator;

    public CoroutineContinuation2(KioskCheckoutCoordinator kioskCheckoutCoordinator, Continuation continuation) {
        super(continuation);
        this.kioskCheckoutCoordinator = kioskCheckoutCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.kioskCheckoutCoordinator.resetVisitorSession(null, this);
    }
}
