/*
 * clear drops the delegate, and onError rethrows the given throwable unchanged, checked exceptions
 * included.
 */
package unnamed;

public final class SafeDisposable extends DisposableBase {
    public SwitchCallable delegate;

    @Override
    public final void clear() {
        this.delegate = null;
    }

    @Override
    public final void onError(Throwable ex) {
        // T is fixed to RuntimeException here, so no throws clause is needed; the outer throw is
        // never reached and only satisfies the compiler.
        throw SafeDisposable.<RuntimeException>rethrowUnchecked(ex);
    }

    // Rethrows any Throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
