package unnamed;

public final class ResultContinuation9 extends ContinuationImpl5 {
    public StateMachine stateMachine;
    public int labelIndex;
    public Object state;

    @Override
    public final Object resumeWith(Object o) {
        this.state = o;
        labelIndex |= 0x80000000;
        return StateMachineHelper.resumeState(null, this);
    }

    public ResultContinuation9(Continuation completion) {
        super(completion);
    }
}
