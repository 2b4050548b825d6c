/*
 * Records the value it is resumed with and clears its caller reference. getContext always returns o42.X.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class SuspendResult implements Continuation {
    public ge3 context;
    public Continuation caller;
    public Object result;

    @Override
    public final void resumeWith(Object value) {
        this.caller = null;
        this.result = value;
    }

    @Override
    public final CoroutineContext getContext() {
        return o42.X;
    }
}
