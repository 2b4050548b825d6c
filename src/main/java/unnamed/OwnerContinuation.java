package unnamed;

public final class OwnerContinuation extends Continuation2 {
    public final StateOwner owner;

    public Object result;
    public int label;

    public OwnerContinuation(StateOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.load(this);
    }
}
