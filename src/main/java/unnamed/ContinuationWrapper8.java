/*
 * Suspension frame for PaymentProcessor.handleFailure. It keeps the collector, exception, invoker
 * and label across a suspension. On resume it stores the result, sets the sign bit of label and
 * calls handleFailure again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper8 extends ContinuationImpl {
    public Collector collector;
    public Throwable exception;
    public Invoker invoker;
    public Object result;
    public int label;
    public final PaymentProcessor processor;

    public ContinuationWrapper8(PaymentProcessor paymentProcessor, Continuation continuation) {
        super(continuation);
        this.processor = paymentProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.processor.handleFailure(null, null, this);
    }
}
