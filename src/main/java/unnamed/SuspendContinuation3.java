/*
 * Keeps the suspended state of TaskRunner.execute, including an Outcome slot; each resume stores
 * the incoming result, sets the sign bit of stateFlags and calls execute again with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public final TaskRunner owner;
    public Object value;
    public int stateFlags;
    public Outcome result;

	public SuspendContinuation3(TaskRunner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

	@Override
	public final Object invokeSuspend(Object result){
        this.value = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
