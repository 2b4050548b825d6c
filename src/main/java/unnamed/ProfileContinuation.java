/*
 * Stores the resumed result, sets the sign bit of label with Integer.MIN_VALUE, and re-enters
 * owner.a with null as the first argument and this object as the second.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public Object result;
    public final im6 owner;
    public int label;

    public ProfileContinuation(im6 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
