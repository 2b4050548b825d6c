/*
 * Holds the suspended state of TerminalDriver.performTransaction. On resumption, invokeSuspend
 * saves the result in result and sets the top bit of cache. It then calls performTransaction again
 * with a null first argument and this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingInvokeContinuation extends ContinuationImpl {
    public InvokeKey key;
    public HeartbeatState heartbeatRef;
    public long timeout;
    public String id;
    public Object result;
    public int cache;
    public final TerminalDriver offsetIterator;

    public SuspendingInvokeContinuation(TerminalDriver owner, Continuation completion) {
        super(completion);
        this.offsetIterator = owner;
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        this.cache |= Integer.MIN_VALUE;
        return this.offsetIterator.performTransaction(null, this);
    }
}
