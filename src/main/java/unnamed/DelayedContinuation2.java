/*
 * Saves the suspended state of CartSyncController.peekResult. v stores the resumed result, sets
 * the top bit of label and calls peekResult(0, this) again to continue.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayedContinuation2 extends ContinuationImpl {
    public int step;
    public sl5 state;
    public final CartSyncController owner;
    public Object result;
    public int label;

    public DelayedContinuation2(final CartSyncController owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.peekResult(0, this);
    }
}
