/*
 * A continuation for VisitorStateHolder.visit: invokeSuspend records the resume value, flags
 * labelBits and calls visit again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation9 extends ContinuationImpl {

    public long offset;
    public LockOwner cursor;
    public Object result;
    public int labelBits;
    public final VisitorStateHolder owner;

    public SuspendContinuation9(VisitorStateHolder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of labelBits, marking to visit that it is being resumed with this
        // continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.visit(this);
    }
}
