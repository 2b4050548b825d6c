/*
 * State with no session and an active flag fixed at construction; getSession always returns null,
 * and toString labels the flag Active or New.
 */
package unnamed;

public final class EmptyState implements State {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final Session getSession() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    public final String toString() {
        return DataClassHelpers.finish(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
