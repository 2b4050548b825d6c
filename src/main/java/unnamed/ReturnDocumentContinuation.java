/*
 * Continuation for a suspended FiscalDriver.returnDocument call. It stores the resumed result,
 * sets the sign bit of label and re-enters returnDocument with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReturnDocumentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FiscalDriver owner;

    public ReturnDocumentContinuation(FiscalDriver owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.returnDocument(null, this);
    }
}
