/*
 * Holds the suspended state of a LoadScope.load call: the spilled ints, text and entries keep
 * locals across suspension. invokeSuspend stores the resumed value, sets the top bit of label and
 * calls load again, passing itself as the continuation.
 */
package unnamed;

public final class SuspendResultContinuation extends ContinuationImpl5 {
    public int spilledInt;
    public int spilledInt2;
    public int spilledInt3;
    public String spilledText;
    public StateEntry spilledEntry;
    public StateEntry spilledEntry2;
    public Object value;
    public int label;
    public final LoadScope loadScope;

    public SuspendResultContinuation(LoadScope loadScope, ContinuationImpl5 continuation) {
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
