/*
 * Frame for a suspending call into PendingTask.run: its fields keep values across suspension, and
 * resumeWith stores the outcome and calls run again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendableResult extends ContinuationImpl {
    public long elapsedMillis;
    public PendingTask callable;
    public final PendingTask pendingResult;
    public int resumeIndex;
    public Object resumeValue;
    public int suspendFlags;
    public long timeoutMillis;

    public SuspendableResult(PendingTask callable, Continuation continuation) {
        super(continuation);
        this.pendingResult = callable;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Sets only the sign bit and keeps the lower flag bits intact.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.pendingResult.run(null, this);
    }
}
