/*
 * On dispose, removes the stored runnable from the host view's handler, so a post that is still
 * pending does not run.
 */
package unnamed;

public final class DelayedRunnableCanceller implements Measured {

    public final HostView host;
    public final LayoutDirection runnable;

    public DelayedRunnableCanceller(HostView hostView, LayoutDirection layoutDirection) {
        this.host = hostView;
        this.runnable = layoutDirection;
    }

    @Override
    public final void dispose() {
        this.host.handler.removeCallbacks(this.runnable);
    }
}
