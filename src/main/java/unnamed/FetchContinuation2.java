/*
 * Suspension state for CashierViewModel.fetch: the L$ and I$ fields keep its locals across
 * suspension points, and label records where to resume. invokeSuspend stores the result, sets the
 * sign bit of label and calls fetch again with this continuation.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation2 extends ContinuationImpl {
    public FetchInput L$0;
    public String L$1;
    public FetchState L$2;
    public String L$3;
    public FetchItems L$4;
    public List L$5;
    public FetchResult L$6;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final CashierViewModel this$0;

    public FetchContinuation2(CashierViewModel cashierViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = cashierViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, null, null, null, this);
    }
}
