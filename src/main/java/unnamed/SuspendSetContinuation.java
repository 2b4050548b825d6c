/*
 * Holds state for a suspended Transport.process call: savedSet, start and end keep locals across
 * suspension. invokeSuspend stores the value, sets the top bit of label and calls process again
 * with itself as the continuation.
 */
package unnamed;

import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendSetContinuation extends ContinuationImpl {
    public Set savedSet;
    public long start;
    public long end;
    public Object value;
    public int label;
    public final Transport transport;

    public SuspendSetContinuation(Transport transport, Continuation continuation) {
        super(continuation);
        this.transport = transport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.transport.process(null, 0L, this);
    }
}
