/*
 * Wraps a LifecycleScope. dispose always disposes the scope's controller, while cancelIfActive
 * cancels it only when the scope's activeRef currently holds a value.
 */
package unnamed;

public final class StateGuardController implements StateGuard {
    public final LifecycleScope presenter;

    public StateGuardController(LifecycleScope presenter) {
        super();
        this.presenter = presenter;
    }

    public final void dispose() {
        this.presenter.controller.dispose();
    }

    public final void cancelIfActive() {
        LifecycleScope scope = this.presenter;
        if (scope.activeRef.get() != null) {
            scope.controller.cancel();
        }
    }
}
