/*
 * Base for a FrameImage that forwards every query to a wrapped image and tells its listeners after
 * that image is closed. The listener set is guarded by lock, which addListener and close both use.
 */
package unnamed;

import java.util.HashSet;

public abstract class ForwardingResource implements FrameImage {

    public final Object lock;
    public final HashSet<CloseListener> listeners;
    public final FrameImage delegate;

    public ForwardingResource(FrameImage delegate) {
        this.lock = new Object();
        this.listeners = new HashSet<>();
        this.delegate = delegate;
    }

    @Override
    public int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final int getFormat() {
        return this.delegate.getFormat();
    }

    @Override
    public final SynchronousResult[] getPlanes() {
        return this.delegate.getPlanes();
    }

    @Override
    public FrameInfo getMetadata() {
        return this.delegate.getMetadata();
    }

    @Override
    public void close() {
        try {
            // If closing the delegate throws, no listener is notified and the exception propagates
            // unchecked.
            this.delegate.close();
            HashSet<CloseListener> listeners;
            // A snapshot is taken under the lock so listeners run outside it, and listeners added
            // during notification do not disturb the loop. The set stores a repeated listener only
            // once.
            synchronized (this.lock) {
                listeners = new HashSet<>(this.listeners);
            }
            for (CloseListener listener : listeners) {
                listener.onResult(this);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void addListener(CloseListener listener) {
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
