/*
 * Keeps the suspended state of TcpTransport.connect: each resume stores the result, sets the sign
 * bit of stateFlags and calls connect again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation2 extends ContinuationImpl {
    public final TcpTransport owner;
    public Object value;
    public int stateFlags;

	public FlowContinuation2(TcpTransport owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

	@Override
	public final Object invokeSuspend(Object result){
        this.value = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.connect(this);
    }
}
