/*
 * Holds state for a suspended CollectorHelper.collect call. invokeSuspend stores the result, sets
 * the top bit of label and calls collect again, with null for the other arguments and itself as
 * the continuation.
 */
package unnamed;

import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCollector extends ContinuationImpl {
    public ValueCollector collector;
    public Object result;
    public int label;

    public SuspendCollector(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CollectorHelper.collect(null, null, null, this);
    }
}
