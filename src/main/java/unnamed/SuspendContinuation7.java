/*
 * Continuation for a suspended FiscalDriver.returnDocument call. It stores the resumed result,
 * sets the sign bit of label and re-enters returnDocument with itself.
 */
package unnamed;

public final class SuspendContinuation7 extends ContinuationImpl5 {
    public Object result;
    public int label;
    public final FiscalDriver owner;

    public SuspendContinuation7(FiscalDriver owner, ContinuationImpl5 completion) {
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
