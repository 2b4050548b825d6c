/*
 * Continuation frame for ChecksGateway.sync. invokeSuspend stores the resumed result, ORs
 * Integer.MIN_VALUE into label, and re-enters sync with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChecksSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChecksGateway this$0;

    public ChecksSyncContinuation(ChecksGateway checksGateway, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = checksGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sync(this);
    }
}
