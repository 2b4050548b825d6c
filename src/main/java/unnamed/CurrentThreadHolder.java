/*
 * Keeps one q72 per thread, creating an nz bound to the calling thread the first time current is
 * called on it.
 */
package unnamed;

public abstract class CurrentThreadHolder {
    public static final ThreadLocal threadLocal = new ThreadLocal();

    public static q72 current() {
        ThreadLocal local = threadLocal;
        q72 state = (q72) local.get();
        if (state != null) {
            return state;
        }
        // Later calls on the same thread return this same object because it is stored in the
        // thread-local.
        nz created = new nz(Thread.currentThread());
        local.set(created);
        return created;
    }
}
