/*
 * Resumption frame for AppUtils2.processRefundStatus: it stores the resume value, sets the sign
 * bit of label and calls again with null for both other arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * job, watcher and trace are never written here.
     */
    public JobRecord job;
    public ConnectionWatcherHandle watcher;
    public Trace trace;

    public TrackingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppUtils2.processRefundStatus(null, null, this);
    }
}
