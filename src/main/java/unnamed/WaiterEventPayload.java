/*
 * Wraps one WaiterRef; toString prints it as WaiterEB(...), giving WaiterEB(null) when the
 * reference is null.
 */
package unnamed;

public final class WaiterEventPayload {
    public final WaiterRef waiter;

    public WaiterEventPayload(WaiterRef waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
