/*
 * Ties a delegate future to a sink and puts a time limit on it. describe first links the delegate
 * to the sink. If the delegate is still pending, it schedules a TimeoutTask to run after timeoutMs
 * milliseconds and registers a Canceller around that task's handle on the delegate. It returns a
 * label that names the delegate.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFuture implements Describable {
    public final DelegateFuture delegate;
    public final ScheduledExecutorService scheduler;
    public final long timeoutMs;

    public TimeoutFuture(DelegateFuture future, ScheduledExecutorService scheduledExecutorService, long timeoutMs) {
        this.delegate = future;
        this.scheduler = scheduledExecutorService;
        this.timeoutMs = timeoutMs;
    }

    @Override // unnamed.Describable
    public final Object describe(DescribeSink describer) {
        cv1 executor = Delays.executor();
        DelegateFuture delegateFuture = this.delegate;
        FutureHelper.propagate(true, delegateFuture, describer, executor);
        // A delegate that has already finished needs no timer, so none is scheduled and no
        // listener is added.
        if (!delegateFuture.isDone()) {

            long timeoutMs = this.timeoutMs;
            TimeoutTask runnable = new TimeoutTask(describer, delegateFuture, timeoutMs);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            ScheduledExecutorService scheduledExecutorService = this.scheduler;
            ScheduledFuture<?> schedule = scheduledExecutorService.schedule(runnable, timeoutMs, timeUnit);
            Canceller canceller = new Canceller(6, schedule);
            // The Canceller wraps the scheduled handle and runs once the delegate completes.
            delegateFuture.addListener(canceller, Delays.executor());
        }
        return "TimeoutFuture[" + delegateFuture + "]";
    }
}
