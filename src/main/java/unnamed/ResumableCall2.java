/*
 * Keeps the owner and the saved locals a suspended read needs between resumptions, and re-enters
 * the owner's read when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ObjectReader.readObject.
public final class ResumableCall2 extends ContinuationImpl {
    public final ObjectReader owner;
    public CallState state;
    public PreferenceHolder callback;
    public CallContext frame;
    public Object result;
    public int flags;

    public ResumableCall2(ObjectReader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of flags before re-entering with null arguments and this continuation,
        // then returns whatever readObject returns.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.readObject(null, null, null, null, this);
    }
}
