/*
 * Bridges an ExecutorFuture into a listener-based completer and bounds the wait with a timeout
 * task scheduled on the given executor.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutResolver implements FutureResolver {
    public final ExecutorFuture future;
    public final ScheduledExecutorService executor;
    public final long timeoutMillis;

    public TimeoutResolver(ExecutorFuture executorFuture, ScheduledExecutorService scheduledExecutorService, long timeoutMillis) {
        this.future = executorFuture;
        this.executor = scheduledExecutorService;
        this.timeoutMillis = timeoutMillis;
    }

    // Mirrors the future into the listener and schedules a timeout unless it is already done.
    @Override // unnamed.FutureResolver
    public final Object attachCompleter(Listener listener) {
        DirectExecutor directExecutor = ExecutorProvider.directExecutor();
        ExecutorFuture executorFuture = this.future;
        CommonFunctions.propagate(true, executorFuture, listener, directExecutor);
        // A future that is already finished needs no timer; only a pending one gets a TimeoutTask
        // scheduled timeoutMillis from now.
        if (!executorFuture.isDone()) {
            long timeout = this.timeoutMillis;
            TimeoutTask timeoutTask = new TimeoutTask(listener, executorFuture, timeout);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            ScheduledFuture scheduledFuture = this.executor.schedule(timeoutTask, timeout, timeUnit);
            // When the future completes, a RunnableAction holding the scheduled timeout's handle
            // runs on the direct executor.
            executorFuture.addListener(new RunnableAction(5, scheduledFuture), ExecutorProvider.directExecutor());
        }
        // The returned string serves as the completer's description and includes the wrapped
        // future's toString.
        return "TimeoutFuture[" + executorFuture + "]";
    }
}
