/*
 * Lets an input detach itself from the dispatcher it was added to, and ends that dispatcher's
 * in-progress event when this input owns it. cancel needs dispatcher to be set first; otherwise it
 * reports through j10.o.
 */
package unnamed;

public abstract class CancellableInput {

    public u10 dispatcher;
    public boolean cancelled;

    public final void cancel() {
        u10 dispatcher = this.dispatcher;
        if (dispatcher != null) {
            if (!this.cancelled) {
                dispatcher.I(this, null);
            }
            wp4 dispatcherState = (wp4) dispatcher.T;
            fi callbacks = (fi) dispatcher.S;
            dispatcherState.getClass();
            // Only the input that currently owns the in-progress event finishes it
            if (this.equals(dispatcherState.h) && -1 == dispatcherState.g) {
                tp4 pending = dispatcherState.f;
                if (pending == null) {
                    // With no stored pending event, one is fetched with c(-1); if that is also
                    // null, the runnable reached through the dispatcher's S runs instead of b().
                    pending = dispatcherState.c(-1);
                }
                // State is cleared before the pending event is finished, so any call reached from
                // b() or the runnable finds no owner.
                dispatcherState.f = null;
                dispatcherState.g = 0;
                dispatcherState.h = null;
                if (pending == null) {
                    ((mv4) callbacks.S).a.run();
                } else {
                    pending.b();
                }
                qo6 stateFlow = dispatcherState.a;
                stateFlow.getClass();
                stateFlow.l(null, xp4.c);
            }
            this.cancelled = false;
        } else {
            j10.o("This input is not added to any dispatcher.");
        }
    }

    public void onCancelled(boolean value) {}
}
