/*
 * Ties a named provider to a lifecycle. attach registers this object as an observer and passes the
 * registry's provider to savedState.a0 under name; an ON_DESTROY event clears the attached flag
 * and calls f(this) on the owner's g().
 */
package unnamed;

public final class LifecycleAttachment implements k74, AutoCloseable {
    public boolean attached;
    public final String name;
    public final r96 registry;

    public LifecycleAttachment(String name, r96 registry) {
        this.name = name;
        this.registry = registry;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void h(m74 owner, b74 event) {
        if (event == b74.ON_DESTROY) {
            attached = false;
            owner.g().f(this);
        }
    }

    public final void attach(p74 lifecycleOwner, zj4 savedState) {
        savedState.getClass();
        lifecycleOwner.getClass();
        if (!attached) {
            attached = true;
            lifecycleOwner.a(this);
            xv0 provider = (xv0) registry.b.V;
            savedState.a0(name, provider);
            return;
        }
        // A second attach before ON_DESTROY goes to j10.o instead of registering twice.
        j10.o("Already attached to lifecycleOwner");
    }
}
