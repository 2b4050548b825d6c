/*
 * Resumes Coroutine.run by storing the resumed value, setting the sign bit of label to mark a
 * resumption, and re-entering run with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final Coroutine owner;

    public ContinuationWrapper4(Coroutine owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
