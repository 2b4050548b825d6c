/*
 * Acts as a one-argument Kotlin function that resets a loading state and, when refresh is enabled,
 * not forced and something is pending, marks the holder busy and registers a FutureReadyTask on a
 * future obtained from the holder's context, to run on the main executor. Whether or not a task
 * was registered, it then returns a SwitchRunnable built from 11 and the holder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CacheRefreshFunction implements Function1 {
    public final boolean enabled;
    public final boolean forceFlag;
    public final SingleTaskHolder manager;
    public final LifecycleProvider callback;
    public final jn4 loading;
    public final jn4 hasPending;

    public CacheRefreshFunction(final boolean enabled, final boolean forceFlag, final SingleTaskHolder manager, final LifecycleProvider callback, final jn4 loading, final jn4 hasPending) {
        super();
        this.enabled = enabled;
        this.forceFlag = forceFlag;
        this.manager = manager;
        this.callback = callback;
        this.loading = loading;
        this.hasPending = hasPending;
    }

    @Override
    public final Object invoke(final Object o) {
        final boolean enabled = this.enabled;
        final boolean forceFlag = this.forceFlag;
        final SingleTaskHolder manager = this.manager;
        final LifecycleProvider callback = this.callback;
        final jn4 loading = this.loading;
        final no6 hasPending = this.hasPending;
        ((kg1) o).getClass();
        // Cleared before the check, so the loading value is reset even when no task is started.
        loading.setValue(null);
        // All three must hold; with forceFlag set, or nothing pending, nothing is scheduled and
        // only the reset above takes effect.
        if (enabled && !forceFlag && (boolean) hasPending.getValue()) {
            final StateAction stateAction = new StateAction(loading, 12);
            final StateCallback stateCallback = new StateCallback(loading, 24);
            manager.inProgress = true;
            final ResultCallback g = ResultCallback.DEFAULT;
            final g32 s = ao2.s(manager.context);
            final g32 futureWrapper = s;
            final SingleTaskHolder singleTaskHolder = manager;
            futureWrapper.a(new FutureReadyTask(singleTaskHolder, stateCallback, futureWrapper, stateAction, callback, 1), manager.context.getMainExecutor());
        }
        return new SwitchRunnable(11, manager);
    }
}
