/*
 * Stores the resumed result, sets the sign bit of label with Integer.MIN_VALUE, and re-enters
 * owner.a with null as the first argument and this object as the second.
 */
package unnamed;

public final class ProfileContinuation extends sg1 {
    public Object result;
    public final im6 owner;
    public int label;

    public ProfileContinuation(im6 owner, rg1 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
