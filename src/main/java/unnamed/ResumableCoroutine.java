/*
 * Holds the suspended state of PaymentProcessor.resumeProcess. Each resumption stores the incoming
 * value, sets the sign bit of resumeState and calls resumeProcess again with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCoroutine extends ContinuationImpl {
    public String resumeToken;
    public Object lastValue;
    public int resumeState;
    public final PaymentProcessor processor;

    public ResumableCoroutine(PaymentProcessor paymentProcessor, Continuation continuationImpl5) {
        super(continuationImpl5);
        this.processor = paymentProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.processor.resumeProcess(this);
    }
}
