package unnamed;

/**
 * Observer wrapper tied to a lifecycle owner; it is active while the owner is at least started.
 */
public final class LifecycleBinding extends t94 implements k74 {

    public final m74 lifecycleOwner;
    public final u94 owner;

    public LifecycleBinding(u94 owner, m74 lifecycleOwner, f4 callback) {
        super(owner, callback);
        this.owner = owner;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void b() {
        lifecycleOwner.g().f(this);
    }

    @Override
    public final boolean c(m74 lifecycleOwner) {
        // This is an identity comparison, so an equal but distinct owner does not match.
        return this.lifecycleOwner == lifecycleOwner;
    }

    @Override
    public final boolean d() {
        // Active only from STARTED onward; CREATED or any earlier state counts as inactive.
        return lifecycleOwner.g().i.compareTo(c74.STARTED) >= 0;
    }

    @Override
    public final void h(m74 source, b74 event) {
        c74 currentState = lifecycleOwner.g().i;
        // A destroyed owner removes this observer and stops, and no state is dispatched.
        if (currentState == c74.DESTROYED) {
            owner.h(R);
            return;
        }
        c74 prevState = null;
        // Keep dispatching until the state no longer changes during a dispatch.
        while (prevState != currentState) {
            prevState = currentState;
            a(d());
            currentState = lifecycleOwner.g().i;
        }
    }
}
