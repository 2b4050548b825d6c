/*
 * Continuation frame for DownloadRunner.run. Its fields keep run's working values across
 * suspension, and resuming stores the result and calls run again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadContinuation extends ContinuationImpl {
    public long endTime;
    public Object result;
    public long startTime;
    public int state;
    public ByteBuffer2 owner;
    public FlowSource task;
    public Throwable failure;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of state before calling run again, passing this frame rather than real
        // arguments.
        this.state |= Integer.MIN_VALUE;
        return DownloadRunner.run(null, null, 0L, this);
    }

    public DownloadContinuation(Continuation continuation) {
        super(continuation);
    }
}
