/*
 * Callback contract with one hook for completion and one for failure.
 */
package unnamed;

public abstract class CompletionListener {
    public abstract void onComplete();

    public abstract void onError(Throwable th);
}
