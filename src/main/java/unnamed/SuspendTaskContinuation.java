/*
 * Keeps its resume value, marks resumeFlags with the sign bit, and runs the wrapped SuspendTask
 * again with itself as the continuation.
 */
package unnamed;

public final class SuspendTaskContinuation extends sg1 {
    public Object result;
    public int resumeFlags;
    public final SuspendTask invoker;

    public SuspendTaskContinuation(SuspendTask delegate, rg1 completion) {
        super(completion);
        this.invoker = delegate;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        SuspendTask fragment = this.invoker;
        return fragment.run(null, this);
    }
}
