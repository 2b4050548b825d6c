/*
 * Saves the local state of a suspended BridgeSession.execute call so that the call can be resumed.
 */
package unnamed;

public final class SuspendContinuation10 extends sg1 {
    public no2 block;
    public String name;
    public String detail;
    public BridgeException error;
    public Object result;
    public int label;
    public final BridgeSession session;

    public SuspendContinuation10(BridgeSession bridgeSession, sg1 continuation) {
        super(continuation);
        this.session = bridgeSession;
    }

    /**
     * Stores the result, sets the top bit of label, and re-enters execute with a null first
     * argument and this object.
     */
    @Override
    public final Object v(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.session.execute(null, this);
    }
}
