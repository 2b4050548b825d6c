/*
 * Delegates every ExecutorFuture operation to an inner future, which is either handed in from
 * outside or created through FutureHelpers.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureWrapper implements ExecutorFuture {
    public final ExecutorFuture future;
    public Listener listener;

    public FutureWrapper() {
        // Passes this wrapper into the DynamicHelper that FutureHelpers uses to create the inner
        // future.
        this.future = FutureHelpers.createFuture(new DynamicHelper(20, this));
    }

    /**
     * Returns the argument itself when it is already a FutureWrapper, so repeated wrapping never
     * nests wrappers.
     */
    public static FutureWrapper wrap(ExecutorFuture executorFuture) {
        return executorFuture instanceof FutureWrapper ? (FutureWrapper) executorFuture : new FutureWrapper(executorFuture);
    }

    @Override
    public final void execute(Runnable runnable, Executor executor) {
        this.future.execute(runnable, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(timeout, timeUnit);
    }

    public FutureWrapper(ExecutorFuture executorFuture) {
        // getClass() throws NullPointerException on a null argument, so a wrapper never holds a
        // null future.
        executorFuture.getClass();
        this.future = executorFuture;
    }
}
