/*
 * Suspension frame for CashierViewModel.printFiscalCheckAfterSuccess, carrying two strings, first
 * and second, for its owner; on resumption it stores the result and calls the method again with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for CashierViewModel.printFiscalCheckAfterSuccess.
public final class CashierContinuation extends ContinuationImpl {
    public String first;
    public int label;
    public final CashierViewModel owner;
    public String second;
    public Object value;

    public CashierContinuation(CashierViewModel cashierViewModel, Continuation continuationImpl5) {
        super(continuationImpl5);
        this.owner = cashierViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit is added on top of the step number in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.printFiscalCheckAfterSuccess(this);
    }
}
