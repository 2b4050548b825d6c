/*
 * Keeps the locals of a suspending resolveRegisterStatus call across suspension points and
 * re-enters that call on resume. invokeSuspend stores the result, sets the sign bit of labelState,
 * and passes this same object back, so the call can continue from the session key, timeout, owner
 * and state saved here.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public final AutoShiftManager flowCallee;
    public String sessionKey;
    public long timeoutMillis;
    public ShiftOwner owner;
    public AutoShiftManager mutex;
    public AutoShiftManager flowState;
    public ShiftTransitions nextState;
    public int labelState;
    public Object resultValue;

    public StateContinuation(AutoShiftManager autoShiftManager, Continuation continuationImpl5) {
        super(continuationImpl5);
        this.flowCallee = autoShiftManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.flowCallee.resolveRegisterStatus(this);
    }
}
