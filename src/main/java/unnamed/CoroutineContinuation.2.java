/*
 * Stores the resumed result, sets the sign bit of label with Integer.MIN_VALUE, and re-enters
 * owner.g with null and this object.
 */
package unnamed;

public final class CoroutineContinuation extends sg1 {
    public Object result;
    public final Coroutine owner;
    public int label;

    public CoroutineContinuation(Coroutine owner, rg1 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.g(null, this);
    }
}
