/*
 * Records the value it is resumed with and clears its caller reference. n always returns o42.X.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResult implements Continuation {
    public ge3 context;
    public Continuation caller;
    public Object result;

    @Override
    public final void i(Object value) {
        this.caller = null;
        this.result = value;
    }

    @Override
    public final ai1 n() {
        return o42.X;
    }
}
