/*
 * A continuation frame that, when resumed, records the result, sets the top bit of flags and calls
 * owner.run again, passing null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingRestart extends ContinuationImpl {
    public Object value;
    public int flags;
    public final StepOwner owner;

    public SuspendingRestart(StepOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        flags |= 0x80000000;

        return owner.run(null, this);
    }
}
