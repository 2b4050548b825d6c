/*
 * Holds the suspended locals of CashierViewModel.scroll. On resume it stores the result and
 * re-enters scroll with itself, so scroll continues from its saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollContinuation extends ContinuationImpl {
    public Object result;
    public final CashierViewModel viewModel;
    public int label;
    public String savedText;
    public ws8 savedValue;
    public long savedLong;
    public long savedOtherLong;

    public ScrollContinuation(CashierViewModel cashierViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = cashierViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells scroll that this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.scroll(null, 0L, this);
    }
}
