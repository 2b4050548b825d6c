/*
 * Continuation for a suspending processor.process call: on resume it stores the incoming result,
 * flags itself as resuming and calls process again with itself, passing null as the first
 * argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessorContinuation extends ContinuationImpl {

    public int indexd;

    public final Processor processor;

    public Receiver receiver;

    public Object result;

    public int savedInt;

    public ProcessorContinuation(Processor processor, Continuation continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.indexd |= Integer.MIN_VALUE;
        return this.processor.process(null, this);
    }
}
