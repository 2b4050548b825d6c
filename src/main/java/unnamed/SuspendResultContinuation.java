/*
 * Holds the suspended state of a LoadScope.load call: the spilled ints, text and entries keep
 * locals across suspension. invokeSuspend stores the resumed value, sets the top bit of label and
 * calls load again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation extends ContinuationImpl {
    public int spilledInt;
    public int spilledInt2;
    public int spilledInt3;
    public String spilledText;
    public StateEntry spilledEntry;
    public StateEntry spilledEntry2;
    public Object value;
    public int label;
    public final LoadScope loadScope;

    public SuspendResultContinuation(LoadScope loadScope, Continuation continuation) {
        super(continuation);
        this.loadScope = loadScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loadScope.load(0, null, null, this);
    }
}
