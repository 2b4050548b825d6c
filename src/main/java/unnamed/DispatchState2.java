/*
 * Per-owner dispatch state that starts active and not handled, with timestamp at Long.MIN_VALUE;
 * the owner must be non-null.
 */
package unnamed;

public final class DispatchState2 {
    public final DispatchOwner owner;
    public boolean active;
    public long timestamp;
    public boolean handled;

    public DispatchState2(DispatchOwner dispatchOwner) {
        dispatchOwner.getClass();
        this.owner = dispatchOwner;
        this.active = true;
        this.timestamp = Long.MIN_VALUE;
    }
}
