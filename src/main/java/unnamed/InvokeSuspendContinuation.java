/*
 * Resume point for TableOrderClient.fetchTableOrder: it saves the result, sets the sign bit of
 * label, and re-enters fetchTableOrder with itself as the continuation.
 */
package unnamed;

public final class InvokeSuspendContinuation extends ContinuationImpl5 {
    public Object result;
    public int label;
    public final TableOrderClient owner;

    public InvokeSuspendContinuation(TableOrderClient owner, ContinuationImpl5 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchTableOrder(null, this);
    }
}
