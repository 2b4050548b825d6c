/*
 * Records the value it is resumed with and clears its caller reference. n always returns o42.X.
 */
package unnamed;

public final class SuspendResult implements rg1 {
    public ge3 context;
    public rg1 caller;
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
