/*
 * Keeps the suspended state of TcpTransport.connect: each resume stores the result, sets the sign
 * bit of stateFlags and calls connect again with this continuation.
 */
package unnamed;

public final class FlowContinuation2 extends ContinuationImpl5 {
    public final TcpTransport owner;
    public Object value;
    public int stateFlags;

	public FlowContinuation2(TcpTransport owner, ContinuationImpl5 completion) {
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
