/*
 * Keeps KioskSessionManager2.isSessionActive's revision and mutex across suspension. invokeSuspend
 * stores the result, sets label's top bit and re-enters isSessionActive, passing 0L and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SessionCheckContinuation extends ContinuationImpl {
    public int label;
    public final KioskSessionManager2 manager;
    public long revision;
    public Mutex mutex;
    public Object result;

    public SessionCheckContinuation(KioskSessionManager2 manager, Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return manager.isSessionActive(0L, this);
    }
}
