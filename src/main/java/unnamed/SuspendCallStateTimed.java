/*
 * Resumption state for TillOrderSync.runPollLoop, keeping a timestamp between steps.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallStateTimed extends ContinuationImpl {
    public long timestamp;
    public Object result;
    public int label;
    public final TillOrderSync sync;

    public SuspendCallStateTimed(TillOrderSync sync, Continuation continuation) {
        super(continuation);
        this.sync = sync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // runPollLoop's return value is dropped and COROUTINE_SUSPENDED is always returned, so the
        // Kotlin runtime never resumes the caller from this call.
        this.sync.runPollLoop(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
