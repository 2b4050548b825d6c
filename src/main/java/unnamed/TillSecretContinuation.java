package unnamed;

public final class TillSecretContinuation extends Continuation3 {
    public KioskApi receiver;
    public Object result;
    public int resultLabel;
    public final KioskApi owner;

    public TillSecretContinuation(KioskApi owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks this as a resumed call, so getTillBridgeSecret continues from
        // the state saved here.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.getTillBridgeSecret(this);
    }
}
