/*
 * Holds a session's channel state, built from a config and an enabled flag, along with a reference
 * count, a closed flag, a listener list and a lock object.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionHolder implements SessionHandle {

    public final ChannelState state;

    public int refCount;

    public boolean isClosed;

    public final ArrayList listeners;

    /**
     * Exposed through getLock so callers can synchronize on one shared monitor; no code here takes
     * it.
     */
    public final Object lock;

    public SessionHolder(Config config, boolean enabled) {
        this.state = new ChannelState(config, enabled);
        this.listeners = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public ObservableState getState() {
        return this.state.observable;
    }

    @Override
    public Object getLock() {
        return this.lock;
    }
}
