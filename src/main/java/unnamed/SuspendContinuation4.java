/*
 * Holds resolveTableSlot's saved locals (two longs, a continuation, a lock state and a table slot)
 * between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public Continuation L$0;
    public LockState L$1;
    public TableSlot L$2;
    public Object cameFrom;
    public int label;
    public final KioskCheckoutCoordinator this$0;

    public SuspendContinuation4(KioskCheckoutCoordinator viewController, SuspendLambda3 cont) {
        super(cont);
        this.this$0 = viewController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.cameFrom = result;
        // Stores the resumed value and sets the sign bit of label. It then re-enters
        // resolveTableSlot with zero and null arguments, passing itself as the continuation.
        this.label |= 0x80000000;
        return this.this$0.resolveTableSlot(0L, 0L, null, null, this);
    }
}
