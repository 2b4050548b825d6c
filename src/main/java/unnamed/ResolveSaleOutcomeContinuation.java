/*
 * Holds the suspended state of KioskSession.resolveSaleOutcome: saved index, count, flag, sale
 * state, the resumed result and the state label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveSaleOutcomeContinuation extends ContinuationImpl {
    public int savedIndex;
    public int savedCount;
    public boolean sawInit;
    public SaleState savedState;
    public Object result;
    public int label;
    public final KioskSession session;

    public ResolveSaleOutcomeContinuation(KioskSession kioskSession, Continuation continuation) {
        super(continuation);
        this.session = kioskSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption in the Kotlin coroutine
        // state-machine scheme before the function is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.session.resolveSaleOutcome(0, false, this);
    }
}
