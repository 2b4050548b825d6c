package unnamed;

public final class StateMachineContinuation3 extends ContinuationImpl5 {
    public String label;
    public int labelIndex;
    public final SaleCommands owner;
    public StateHolder state;
    public Object result;

    public StateMachineContinuation3(SaleCommands owner, ContinuationImpl5 o) {
        super(o);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object o) {
        this.result = o;
        labelIndex |= 0x80000000;
      return owner.resolveSale(null, null, null, null, null,
                this);
    }
}
