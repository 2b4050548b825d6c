/*
 * Continuation state for AppUtils2.suspendingCall. invokeSuspend stores the resumed value, sets
 * the top bit of label to mark resumption, and calls suspendingCall again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation4 extends ContinuationImpl {
    public Object result;
    public ByteSink2 state;
    public SuspendOwner owner;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return AppUtils2.suspendingCall(null, this);
    }

    public SuspendingContinuation4(Continuation completion) {
        super(completion);
    }
}
