/*
 * Keeps the locals of a suspended LoadScope.process call: results, pending values, two selection
 * refs, a flag, three indices and three timestamps. invokeSuspend saves the resumed value in
 * result2, sets the sign bit of label and calls process again with null, false and 0 arguments
 * plus itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation2 extends ContinuationImpl {
    public ProcessContinuation2(LoadScope owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public LoadResult result;
    public PaymentResult pendingB;
    public Object pendingA;
    public Object pendingC;
    public int label;
    public Object result2;
    public SelectionRef stateA;
    public SelectionRef stateB;
    public boolean flag;
    public int indexA;
    public int indexB;
    public int indexC;
    public long timeA;
    public long timeB;
    public long timeC;

    public final LoadScope owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result2 = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, false, 0L, null, this);
    }
}
