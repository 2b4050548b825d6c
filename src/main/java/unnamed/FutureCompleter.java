/*
 * Runs a consumer on a source future's result and then completes a dependent future. A normal
 * result completes the dependent with the shared nil value. A failure in the source, or an
 * exception thrown by the consumer, completes the dependent with a failure instead. When the step
 * finishes, the source, dependent and consumer fields are cleared and control passes to the
 * dependent's postFire. Until then the method returns null and leaves the state as it is.
 */
package unnamed;

import sun.misc.Unsafe;

public final class FutureCompleter extends FutureCompletion {
    public Consumer consumer;

    @Override
    public final CompletableFuture complete(int mode) {
        CompletableFuture src = this.source;
        if (src != null) {
            Object object = src.result;
            if (object != null) {
                CompletableFuture dep = this.dependent;
                if (dep != null) {
                    Consumer action = this.consumer;
                    if (action != null) {
                        // If another path already completed the dependent, the consumer is not
                        // run, but the fields are still cleared and postFire still runs.
                        if (dep.result == null) {
                            if (object instanceof FailureResult) {
                                Throwable cause = ((FailureResult)object).cause;
                                if (cause != null) {
                                    // The source failed: pass its failure on to the dependent future.
                                    object = CompletableFuture.encodeThrowable(cause, object);
                                    ResultSetter.casResult(CompletableFuture.UNSAFE, dep, CompletableFuture.RESULT, (Object)object);
                                    this.source = null;
                                    this.dependent = null;
                                    this.consumer = null;
                                    return dep.postFire(src, mode);
                                }
                                // A failure wrapper with no cause stands for a null value, so the
                                // consumer receives null.
                                object = null;
                            }
                            try {
                                // For a mode of zero or below, the step must claim itself first.
                                // If the claim fails, null is returned before the consumer runs.
                                if (mode <= 0 && !this.claim()) {
                                    return null;
                                }
                                action.accept(object);
                                Unsafe unsafe = CompletableFuture.UNSAFE;
                                long offset = CompletableFuture.RESULT;
                                FailureResult empty = CompletableFuture.NIL;
                                NilSetter.casNil(unsafe, dep, offset);
                            }
                            catch (Throwable ex) {
                                // An exception that is already a CompletionException is stored as
                                // it is. Any other exception is wrapped, so the stored cause is
                                // always a CompletionException.
                                Exception wrapped = ((ex instanceof CompletionException) ? ((CompletionException)ex) : new CompletionException(ex));
                                ResultSetter.casResult(CompletableFuture.UNSAFE, dep, CompletableFuture.RESULT, (Object)new FailureResult(wrapped));
                            }
                        }
                        // The fields are cleared only after the dependent has a result, which
                        // releases the references and marks this step as done.
                        this.source = null;
                        this.dependent = null;
                        this.consumer = null;
                        return dep.postFire(src, mode);
                    }
                }
            }
        }
        return null;
    }

    public FutureCompleter(final CompletableFuture src, final CompletableFuture dep) {
        super(src, dep);
    }
}
