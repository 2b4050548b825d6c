/*
 * Lifecycle observer that runs the stored action each time onStart is called and ignores every
 * other lifecycle event.
 */
package unnamed;

public final class ForwardingListener implements LifecycleObserver {
    public final ActionRunnable action;

    public ForwardingListener(ActionRunnable action) {
        this.action = action;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        action.run();
    }

    @Override
    public final void onStop() { }

    @Override
    public final void onPause(LifecycleOwner owner) { }

    @Override
    public final void onDestroy() { }

    @Override
    public final void onResume(LifecycleOwner owner) { }
}
