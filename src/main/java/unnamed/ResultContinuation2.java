/*
 * Keeps the locals saved across suspensions of KioskCheckoutCoordinator.recordCounterHandoff. On
 * resume it stores the result, sets the sign bit of label and re-enters that method with zero and
 * null placeholders, passing itself as the frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public long savedDuration;
    public long savedTimestamp;
    public String savedName;
    public CacheLockHolder savedState;
    public String savedTag;
    public Object result;
    public int label;
    public final KioskCheckoutCoordinator coordinator;

    public ResultContinuation2(KioskCheckoutCoordinator coordinator, Continuation completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return coordinator.recordCounterHandoff(0L, 0L, null, this);
    }
}
