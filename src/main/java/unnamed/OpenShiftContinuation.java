/*
 * Resume state for FiscalDriver.openShift. It stores the resumed value, sets label's sign bit and
 * re-enters openShift with itself, so the call picks up where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenShiftContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final FiscalDriver owner;

    public OpenShiftContinuation(FiscalDriver fiscalDriver, Continuation completion) {
        super(completion);
        this.owner = fiscalDriver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.openShift(this);
    }
}
