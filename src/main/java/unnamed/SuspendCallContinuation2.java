package unnamed;

public final class SuspendCallContinuation2 extends w21 {

    public Object result;

    public int label;

    public SuspendCallContinuation2(v21 completion) {
        super(completion);
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        // The sign bit marks a resumption. The marker below is returned whatever z65.a produces.
        this.label |= Integer.MIN_VALUE;
        z65.a(null, null, this);
        return h41.COROUTINE_SUSPENDED;
    }
}
