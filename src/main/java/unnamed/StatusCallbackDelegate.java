/*
 * Forwards both start and stop to the host's notifyState, so the two transitions act the same.
 */
package unnamed;

public final class StatusCallbackDelegate implements StatusCallback {

    public final Host delegate;

    public StatusCallbackDelegate(Host host) {
        this.delegate = host;
    }

    @Override // unnamed.StatusCallback
    public final void onStart() {
        this.delegate.notifyState();
    }

    @Override // unnamed.StatusCallback
    public final void onStop() {
        this.delegate.notifyState();
    }

    /**
     * Cancellation leaves the host unnotified.
     */
    @Override // unnamed.StatusCallback
    public final void onCancel() {
    }
}
