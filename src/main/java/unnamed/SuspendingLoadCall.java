/*
 * Keeps the resume state of SuspendingLoader.load: L$0 holds the LoadInput across a suspension,
 * and label records the resume point.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingLoadCall extends ContinuationImpl {
    public LoadInput L$0;
    public Object result;
    public int label;
    public final SuspendingLoader this$0;

    public SuspendingLoadCall(SuspendingLoader suspendingLoader, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = suspendingLoader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label marks a resumed call, so load reads its state from this frame
        // rather than from the null input.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
