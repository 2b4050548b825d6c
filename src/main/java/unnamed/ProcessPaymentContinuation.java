/*
 * Holds the locals of processPayment across suspension points, with resumeLabel recording where to
 * continue. resume stores the incoming result and calls processPayment again, passing this object
 * in place of the original arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessPaymentContinuation extends ContinuationImpl {
    public String name;
    public String label;
    public Object result;
    public int resumeLabel;
    public DocumentRequest session;
    public LockHandle cursor;
    public boolean finished;
    public final PaymentProcessor processor;

    public ProcessPaymentContinuation(PaymentProcessor paymentProcessor, Continuation completion) {
        super(completion);
        this.processor = paymentProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as resumed.
        this.resumeLabel |= 0x80000000;
        return this.processor.processPayment(null, null, this);
    }
}
