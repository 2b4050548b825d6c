/*
 * Pool built with 12 whose acquire a and release g both run under one private lock, so concurrent
 * callers reach the parent pool one at a time.
 */
package unnamed;

public final class SynchronizedPool extends i00 {

    /**
     * A private lock object, so outside code holding this pool's monitor does not block acquire or
     * release.
     */
    public final Object lock = new Object();

    @Override
    public final Object a() {
        Object acquired;
        synchronized (this.lock) {
            acquired = super.a();
        }
        return acquired;
    }

    @Override
    public final boolean g(Object object) {
        boolean released;
        synchronized (this.lock) {
            released = super.g(object);
        }
        return released;
    }

    public SynchronizedPool() {
        super(12);
    }
}
