/*
 * Holds the state of a suspended OrderRoutingService.merge call so that it can resume: the two
 * string arguments, the last result and a label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    // Values kept across a suspension of merge.
    public String firstArgument;
    public String secondArgument;
    public Object result;
    public int label;
    public final OrderRoutingService service;

    public ResumableCall(OrderRoutingService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of label is set before merge is re-entered with this object. merge receives
        // null arguments because the real values are in these fields.
        this.label |= Integer.MIN_VALUE;
        return this.service.merge(null, null, this);
    }
}
