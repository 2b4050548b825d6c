/*
 * Holds the suspended state of the show routine of its ShowHandler as a Kotlin coroutine
 * continuation. When it is resumed, it stores the incoming value, marks itself as resumed and
 * calls show again with itself, so that show can continue from the saved fields instead of
 * starting over.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowContinuation extends ContinuationImpl
{
    public Object value;
    public int state;
    public SuspendAction route;
    public ShowResult result;
    public int index;
    public final ShowHandler owner;
    
    public ShowContinuation(final ShowHandler owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        // Setting the sign bit of state marks this continuation as being resumed rather than
        // freshly created.
        this.state |= Integer.MIN_VALUE;
        // The first argument is null because, on re-entry, show works from the state saved in this
        // object.
        return this.owner.show(null, this);
    }
}
