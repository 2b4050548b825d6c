package unnamed;

import android.os.Handler;

/**
 * Process-wide singleton that owns a lifecycle registry and counts resumes to drive it.
 * firstResume starts true, so the very first resume is reported as ON_RESUME; later resumes
 * instead cancel a pending pauseRunnable.
 */
public final class AppLifecycleTracker implements LifecycleOwner {
    public static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();
    public int startedCount;
    public int resumedCount;
    public Handler handler;
    public boolean firstResume = true;
    public boolean stopped = true;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this, true);
    public final DeferredTask pauseRunnable = new DeferredTask(20, this);
    public final TableOrderClient fullyDrawnReporter = new TableOrderClient(this);

    public final void onResume() {
        int i = this.resumedCount + 1;
        this.resumedCount = i;
        // Only the move from zero to one resumed counts does anything; deeper resumes only raise
        // the count.
        if (i == 1) {
            if (this.firstResume) {
                this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                this.firstResume = false;
            } else {
                Handler handler = this.handler;
                // The handler must have been set before any resume after the first; a null handler
                // throws here.
                handler.getClass();
                handler.removeCallbacks(this.pauseRunnable);
            }
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
