/*
 * Suspension frame for PageLoader.getStatus that keeps the codec and label between suspensions.
 * Resuming records the result, flags re-entry through the sign bit of label and calls getStatus
 * again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl2 extends ContinuationImpl {
    public JsonCodec codec;
    public Object result;
    public int label;
    public final PageLoader loader;

    public ContinuationImpl2(PageLoader pageLoader, Continuation completion) {
        super(completion);
        this.loader = pageLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.loader.getStatus(0, this, null);
    }
}
