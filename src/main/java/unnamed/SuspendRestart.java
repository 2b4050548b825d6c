/*
 * A continuation frame that, when resumed, stores the result, sets the top bit of flags and calls
 * binder.awaitIdle again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SuspendRestart extends ContinuationImpl {
    public Mutex scope;
    public Object value;
    public int flags;
    public final RealtimeClient binder;

    public SuspendRestart(RealtimeClient binder, Continuation completion) {
        super(completion);
        this.binder = binder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        flags |= 0x80000000;
        return binder.awaitIdle(this);
    }
}
