package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Job;

/**
 * Flags and the activity time are volatile so the timeout job sees updates made from other
 * threads.
 */
public final class InactivityTimeout {
    public final Job timeoutJob;
    public final Function1 onTimeout;
    volatile long lastActivityTime;
    public final Function0 timeSource;
    public final long timeoutMillis;
    volatile int isStarted;

    public InactivityTimeout(String name, long timeoutMillis, Function0 timeSource, CoroutineScope coroutineScopeProvider, Function1 onTimeout) {
        coroutineScopeProvider.getClass();
        this.timeoutMillis = timeoutMillis;
        this.timeSource = timeSource;
        this.onTimeout = onTimeout;
        lastActivityTime = 0;
        isStarted = 0;
        // Long.MAX_VALUE means no timeout, so no job is launched and timeoutJob stays null.
        timeoutJob = timeoutMillis == Long.MAX_VALUE ? null : Coroutines.launch(coroutineScopeProvider, coroutineScopeProvider.getCoroutineContext().plus(new CoroutineName("Timeout ".concat(name))), null, new TimeoutBlock(this, null, 2), 2);
    }

    public final void start() {
        // Resets the reference point for measuring inactivity to the current time from timeSource.
        lastActivityTime = ((Number) timeSource.invoke()).longValue();
        isStarted = 1;
    }

    public final void stop() {
        isStarted = 0;
    }
}
