/*
 * Continuation for a suspended sendSellCheck call: invokeSuspend stores the result, sets the sign
 * bit of flags and calls sendSellCheck again with this object so that call can resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TuContinuation extends ContinuationImpl {
    public final TableOrderClient owner;
    public Object result;
    public int flags;

    public TuContinuation(TableOrderClient owner, Continuation $completion) {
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
