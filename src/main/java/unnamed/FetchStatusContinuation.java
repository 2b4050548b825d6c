/*
 * Continuation frame for a suspended PaymentProcessor.fetchStatus call. invokeStep stores the
 * resumed result and sets the label's high bit. It then calls fetchStatus again with this frame,
 * so the call resumes from the saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchStatusContinuation extends ContinuationImpl {
    public String savedText;
    public SavedState savedState;
    public Object result;
    public int label;
    public final PaymentProcessor processor;

    public FetchStatusContinuation(PaymentProcessor processor, Continuation completion) {
        super(completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.processor.fetchStatus(null, this);
    }
}
