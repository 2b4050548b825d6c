/*
 * Wraps a Resource so that close either always forwards to ForwardingResource (mode 0) or forwards
 * only on the first call (mode 1).
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwarding resource in one of two modes: mode 0 keeps a weak reference to its host and
 * registers a close listener; mode 1 closes the delegate at most once.
 */
public final class SingleCloseResource extends ForwardingResource {
    public final int mode;
    /**
     * Its type follows mode: a WeakReference in mode 0 and an AtomicBoolean in mode 1. close casts
     * it only in mode 1.
     */
    public final Object guard;

    public SingleCloseResource(Resource resource, ResourceHost host) {
        super(resource);
        this.mode = 0;
        // A weak reference lets the host be collected while this resource is still reachable.
        this.guard = new WeakReference<>(host);
        addListener(new CloseListener(0, this));
    }

    @Override
    public void close() {
        switch (this.mode) {
            case 1:
                // getAndSet returns false to exactly one caller, so repeated or concurrent closes
                // reach super.close once.
                if (!((AtomicBoolean)this.guard).getAndSet(true)) {
                    super.close();
                }
                return;
            default:
                super.close();
                return;
        }
    }

    public SingleCloseResource(Resource resource) {
        super(resource);
        this.mode = 1;
        this.guard = new AtomicBoolean(false);
    }
}
