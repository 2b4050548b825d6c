/*
 * Frame for VisitorStateHolder.awaitDelay, whose fields carry its locals across suspension. On
 * resume it stores the result, sets the sign bit of resultFlags, and calls awaitDelay again with
 * null, 0L and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public final VisitorStateHolder owner;
    public TillBridgeSaleResult scope;
    public Object result;
    public int resultFlags;
    public long startTime;
    public String name;
    public long deadline;

    public DelayContinuation(VisitorStateHolder owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.awaitDelay(null, 0L, this);
    }
}
