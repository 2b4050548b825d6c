/*
 * Continuation for a suspended sendSellCheck call: invokeSuspend stores the result, sets the sign
 * bit of flags and calls sendSellCheck again with this object so that call can resume.
 */
package unnamed;

public final class TuContinuation extends ContinuationImpl5 {
    public final TableOrderClient owner;
    public Object result;
    public int flags;

    public TuContinuation(TableOrderClient owner, ContinuationImpl5 $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.sendSellCheck(null, null, null, null, this);
    }
}
