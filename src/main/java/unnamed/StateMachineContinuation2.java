/*
 * Keeps the suspended state of LogStorage.save: each resume stores the result, sets the sign bit
 * of stateFlags and calls save again, with null for every argument and this continuation last.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation2 extends ContinuationImpl {
    public final LogStorage owner;
    public Object value;
    public int stateFlags;
    public String keyName;
    public String valueName;
    public String pathName;
    public String urlName;
    public long timestamp;

	public StateMachineContinuation2(LogStorage owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

	@Override
	public final Object invokeSuspend(Object result){
        this.value = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.save(null, null, null, null, null, null, this);
    }
}
