/*
 * Singleton coroutine dispatcher that reports itself as Dispatchers.Default and hands every
 * runnable to one ii1 backend, built once from hj8 settings. M and a0 differ only in the int flag
 * passed with the task, and close is refused.
 */
package unnamed;

public final class DefaultDispatcher extends d82 {
    public static final DefaultDispatcher INSTANCE;
    public ii1 backend;

    static {
        int coreSize = hj8.c;
        int maxSize = hj8.d;
        long keepAlive = hj8.e;
        String name = hj8.a;
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        dispatcher.backend = new ii1(coreSize, maxSize, keepAlive, name);
        INSTANCE = dispatcher;
    }

    @Override
    public final void M(ai1 context, Runnable runnable) {
        ii1.m(this.backend, runnable, 6);
    }

    @Override
    public final void a0(ai1 context, Runnable runnable) {
        ii1.m(this.backend, runnable, 2);
    }

    @Override
    public final ci1 c0(int parallelism) {
        me3.q(parallelism);
        // A request for at least hj8.c parallelism returns this dispatcher unchanged; smaller
        // requests go to the superclass.
        return parallelism >= hj8.c ? this : super.c0(parallelism);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
